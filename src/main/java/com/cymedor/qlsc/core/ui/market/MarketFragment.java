/*
 * Shows the market tab as a tab strip over a two-page pager, one child fragment per tab, with a
 * search button in the top bar. ButterKnife fills the view fields in onCreateView and clears them
 * in onDestroyView. The pager is filled in onActivityCreated, after those fields exist.
 */
package com.cymedor.qlsc.core.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Market tab: first release and consignment, plus the search button.
 */
public class MarketFragment extends BaseFragment {

    /**
     * The two lists run in parallel: the title at each index labels the fragment at the same index
     * in the pager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_goods_search)
    ImageView ivGoodsSearch;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    @Override
    public int setContent() {
        return R.layout.fragment_market;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after BaseFragment has inflated the layout, so the annotated fields are ready when
        // onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Pads the top bar by the status bar height, so its contents sit below the status bar.
        StatusBarUtils.setPaddingHeight(llTop);
    }

    private void initData() {
        fragmentList.add(StartingFragment.newInstance());// 首发
        fragmentList.add(ConsignmentFragment.newInstance());// 寄售
        titles.add("首发");
        titles.add("寄售");
        // Uses the child fragment manager, so the two pages belong to this fragment and not to the
        // activity.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both pages alive whichever one is showing.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip is linked after the adapter is set, so it can take its tabs and titles
        // from the pager.
        psts.setViewPager(viewPager);

        // Opens on the first tab (首发) without a scroll animation.
        viewPager.setCurrentItem(0, false);
        ivGoodsSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(SearchGoodsActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds none of them after its view is destroyed.
        unbinder.unbind();
    }
}
