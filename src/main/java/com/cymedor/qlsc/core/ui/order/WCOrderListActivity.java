/*
 * Shows the shop orders in five tabs, each a WCOrderListFragment, paged by a ViewPager with a
 * SlidingTabLayout above it. start carries the chosen tab index in the "position" extra. onCreate
 * binds the views, reads that index in initView, then builds the fragments and titles in initData.
 * The adapter pairs fragments and titles by list index.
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
 * describe: 订单列表页面
 */
public class WCOrderListActivity extends BaseActivity {


    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private int position = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * 1待付款 2待发货 3待收货 4已完成
     */
    public static void start(Context context, int position) {
        // The index selects a tab: 0 is the "all" tab and 1 to 4 follow the statuses listed above,
        // matching the order of titles built in initData.
        Intent starter = new Intent(context, WCOrderListActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wcorder_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setTitle("商城订单");
        // Without the extra the first tab, showing all orders, is selected.
        position = getIntent().getIntExtra("position", 0);

    }

    private void initData() {
        // Each fragment's status equals its tab index, so fragmentList.get(i) and titles.get(i)
        // describe the same list; adding or reordering tabs must change both lists together.
        fragmentList.add(WCOrderListFragment.newInstance(0));
        fragmentList.add(WCOrderListFragment.newInstance(1));
        fragmentList.add(WCOrderListFragment.newInstance(2));
        fragmentList.add(WCOrderListFragment.newInstance(3));
        fragmentList.add(WCOrderListFragment.newInstance(4));

        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so from tab 0 the pages 0
        // to 2 exist and tabs 3 and 4 are created on demand.
        viewPager.setOffscreenPageLimit(2);
        // The tab strip is attached only after the adapter is set, because it builds its tabs from
        // the adapter's page titles.
        psts.setViewPager(viewPager);
        // Passing false jumps straight to the requested tab without a scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    private void initEvent() {
    }


}
