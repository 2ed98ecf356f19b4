/*
 * Shows a two-column grid of goods from the collectionclasslist API, ten per page, with
 * pull-to-refresh and load-more. onCreateView binds the views; onActivityCreated then sets up the
 * grid, adapter, empty view and listeners and fetches the first page. Each load signs its request
 * the same way as the search screen. It tags every returned item with product type "0", appends
 * the items and advances page. Tapping an item opens GoodsInfoActivity with its id.
 */
package com.cymedor.qlsc.core.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.adapter.market.StartingGoodsAdapter;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.core.bean.goods.GoodsListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartingFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;

    private int page = 1;

    StartingGoodsAdapter collectionAdapter = null;
    private View noDataView=null;

    String timezone="timezone"+"Asia/Shanghai";
    String format="format"+"json";
    String ver="ver"+"1.0";
    String sign_method="sign_method"+"md5";
    String key= UserManager.getInstance().getKey();
    private String now_date;

    public static StartingFragment newInstance() {
        // The bundle stays empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        StartingFragment fragment = new StartingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_starting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the root view that BaseFragment builds; the layout id comes from setContent.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must set now_date first, and initData must create collectionAdapter before
        // loadData's handleSuccess adds to it.
        initView();
        initData();
        loadData();
    }

    private void initView() {
        // now_date is set only here, so every later page and refresh signs with the timestamp from
        // when the views were set up.
        now_date= DateUtils.now_date();
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        collectionAdapter=new StartingGoodsAdapter();
        listContent.setAdapter(collectionAdapter);
        noDataView=QuickAdapterUtils.newInstance().getNodataView(getActivity());
        // The adapter shows this view while it holds no items.
        collectionAdapter.setEmptyView(noDataView);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the grid and starts again from page 1, so refreshed items don't append
                // to the old ones.
                collectionAdapter.getData().clear();
                collectionAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });




        collectionAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes "0", the same value each item gets as its product type.
                GoodsInfoActivity.start(mContext,collectionAdapter.getData().get(position).getId(),"0");
            }
        });



    }





    private void loadData() {

        /*rxjava网络请求数据的   start*/
        final String method = "method" + "shuniu.collection.collectionclasslist";
        final String timestamp = "timestamp" + now_date;

        // The hash covers the key at both ends and the six name+value pieces in alphabetical order
        // of name; token, page, page_size and sort are sent but not hashed.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);


        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionclasslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        fileds.put("sort", "asc");


        Subscription subscription = APIService.Builder.getServer()
                .collectionclasslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GoodsListBean>(refrensh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {
                        List<GoodsBean> goodsBeans=result.getData();
                        // The loop takes its bound from result.getData(), which is the same list
                        // held in goodsBeans.
                        for(int i=0; i<result.getData().size();i++){
                            goodsBeans.get(i).setProduct_type("0");
                        }
                        collectionAdapter.addData(goodsBeans);
                        // Page advances only on success, so a failed load-more asks for the same
                        // page again.
                        page++;
                    }
                });
        addSubscription(subscription);
        /*rxjava网络请求数据的   end*/

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listContent and refrensh through the binding; a second unbind call would throw.
        unbinder.unbind();
    }


}
