/*
 * Hosts a two-tab market screen: a ViewPager showing StartingFragment and ConsignmentFragment in
 * that order, with a sliding tab strip bound to it. It also has a back button that finishes the
 * activity and a search icon that opens SearchGoodsActivity. onCreate sets the layout and binds
 * the views before initView and initData use them.
 */
package com.cymedor.qlsc.core.ui.market;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends BaseActivity {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_backs)
    ImageView iv_backs;
    @BindView(R.id.iv_goods_search)
    ImageView ivGoodsSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(llTop);
        iv_backs.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // fragmentList and titles are paired by index, so their add order must match: the first
        // title labels the first fragment.
        fragmentList.add(StartingFragment.newInstance());// 首发
        fragmentList.add(ConsignmentFragment.newInstance());// 寄售
        titles.add("首发");
        titles.add("寄售");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when tabs switch, so ConsignmentFragment keeps its
        // loaded rows and chosen filter.
        viewPager.setOffscreenPageLimit(2);
        // Called after setAdapter, so the tab strip can build its tabs from the adapter.
        psts.setViewPager(viewPager);

        // Opens on the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        ivGoodsSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(SearchGoodsActivity.class);
            }
        });
    }


}
