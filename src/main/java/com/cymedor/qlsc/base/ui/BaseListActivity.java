/*
 * Base list screen that builds its adapter by reflection from the subclass's generic argument and
 * fills it from a shared data list through pull-to-refresh and load-more. This initBaseViews is
 * not the private method that BaseActivity.onCreate runs, so a subclass must call it itself. It
 * should then call initBaseEvent, which needs the refresh layout, list and adapter that
 * initBaseViews sets up. Refresh resets page to 0 and empties the list before calling
 * loadListData; load-more calls loadListData unchanged and leaves page handling to it.
 */
package com.cymedor.qlsc.base.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.customeview.recyclerview.Divider;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.QuickAdapterUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter> extends BaseActivity {

    /**
     * 根布局          refresh
     * 内容            ListContent
     * 列表布局         listItem
     */

    protected Adapter adapter = null;
    /**
     * The same list instance is given to the adapter, so changing it changes what the adapter
     * shows.
     */
    protected List datas;
    private RecyclerView listContent;
    private SmartRefreshLayout refresh;
    protected int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    protected void initBaseViews() {
        refresh = getRefresh();
        listContent = getListContent();

        datas = new ArrayList();
        adapter = getNewInstance(getItemLayout(), datas);
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));

        // Rows are separated by a divider of height 3 in bgDefaultColor.
        listContent.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.bgDefaultColor))
                .height(3)
                .build());

        // 设置管理器
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    protected void initBaseEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the list and notifying the adapter empties the screen before the first
                // page is requested again.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadListData();
            }
        });
    }

    /**
     * 绑定刷新布局
     *
     * @return
     */
    protected abstract SmartRefreshLayout getRefresh();

    /**
     * 绑定bind列表
     *
     * @return
     */
    protected abstract RecyclerView getListContent();

    /**
     * 绑定列表布局
     *
     * @return R.layout 列表项布局
     */
    protected abstract int getItemLayout();


    public <T> T getNewInstance(int layoutId, List list) {
        try {
            // This works only when the runtime class extends BaseListActivity directly with a
            // concrete type argument; for FooActivity extends BaseListActivity<FooAdapter>, clazz
            // is FooAdapter. A subclass of FooActivity would fail the ParameterizedType cast.
            ParameterizedType parameterizedType = ((ParameterizedType) getClass().getGenericSuperclass());
            Class clazz = (Class) parameterizedType.getActualTypeArguments()[0];

            // The first declared constructor is invoked with (layoutId, list), so it must take an
            // int layout id and a List; reflection failures are rethrown unchecked.
            Constructor c = clazz.getDeclaredConstructors()[0];
            return (T) c.newInstance(layoutId, list);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
    protected abstract void loadListData();
}
