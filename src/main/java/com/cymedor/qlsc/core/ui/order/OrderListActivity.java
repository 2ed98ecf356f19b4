/*
 * Shows the collection orders as three swipeable tabs (all, pending payment, completed), each an
 * OrderListFragment built from its tab index. start puts the wanted tab in the "position" extra.
 * onCreate binds the views, initView reads that extra, and initData builds the pager and opens it
 * on that tab.
 */
package com.cymedor.qlsc.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 藏品订单列表页面
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Tab selected on open; stays 0 when the extra is missing.
     */
    private int position = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * 0全部 1待付款 2已完成
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, OrderListActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must run before initView and initData, because initData uses psts and viewPager.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("藏品订单");
        position = getIntent().getIntExtra("position", 0);
    }

    private void initData() {
        // The tab index is sent as pay_status.
        fragmentList.add(OrderListFragment.newInstance(0));
        fragmentList.add(OrderListFragment.newInstance(1));
        fragmentList.add(OrderListFragment.newInstance(2));

        // Same order as fragmentList: title i labels fragment i.
        titles.add("全部");
        titles.add("待付款");
        titles.add("已完成");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever tab is shown,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip takes its tabs from the pager's adapter, so the adapter is set first.
        psts.setViewPager(viewPager);
        // No smooth scroll, so the page opens directly on the tab. ViewPager clamps an
        // out-of-range index: 5 becomes 2 and -1 becomes 0.
        viewPager.setCurrentItem(position, false);
    }
}
