/*
 * Hosts four tabs of MessageListFragment in a ViewPager with a sliding tab strip. Each tab is
 * created with its own type number: 0 for all notices, then 3, 4 and 5. An optional "position"
 * extra picks which tab shows first. fragmentList and titles are matched by index, and the pager
 * adapter pairs them.
 */
package com.cymedor.qlsc.core.ui.me;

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

public class MessagesActivity extends BaseActivity {
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private int position = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("消息中心");
        // Defaults to the first tab when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
    }

    private void initData() {
        // Each type must stay at the same index as its title below, because the adapter pairs the
        // two lists by position.
        fragmentList.add(MessageListFragment.newInstance(0));
        fragmentList.add(MessageListFragment.newInstance(3));
        fragmentList.add(MessageListFragment.newInstance(4));
        fragmentList.add(MessageListFragment.newInstance(5));
        titles.add("全部");
        titles.add("上新公告");
        titles.add("合成公告");
        titles.add("公司公告");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one. Among four tabs, a fragment whose
        // view is torn down and rebuilt reloads in onResume.
        viewPager.setOffscreenPageLimit(2);
        psts.setViewPager(viewPager);
        // Passing false switches tabs without scrolling. For example, position 2 opens the third
        // tab, which is type 4.
        viewPager.setCurrentItem(position, false);
    }
}
