/*
 * Lists the user's shop orders for one status, loading them a page at a time from the order list
 * API into a RecyclerView with pull-to-refresh and load-more. newInstance stores the status in the
 * arguments. onCreateView binds the views, onActivityCreated reads the status and wires the
 * adapter and listeners, and onResume resets to page 1 and loads. Each request carries an MD5 sign
 * over the key and name-value strings, and each successful response appends its orders and
 * advances the page counter. Tapping a row opens the detail screen for that order number.
 */
package com.cymedor.qlsc.core.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cymedor.qlsc.core.adapter.order.WCOrderListAdapter;
import com.cymedor.qlsc.core.bean.order.NewWCOrderListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WCOrderListFragment extends BaseFragment {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    private int status;
    /**
     * Next page to request; starts at 1 and is advanced only after a successful response.
     */
    private int page = 1;
    WCOrderListAdapter orderListAdapter = null;
    private View noDataView = null;
    /**
     * Name and value concatenations used only for signing; each must stay equal to the plain value
     * put into the request fields, or the sign no longer matches what is sent.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the fragment instance is constructed.
     */
    String key = UserManager.getInstance().getKey();
    private String now_date;
    private String type;

    public WCOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * The status travels in the arguments bundle, so it is restored when the system re-creates the
     * fragment.
     */
    public static WCOrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);

        WCOrderListFragment fragment = new WCOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here so they are available when onActivityCreated runs.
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
        // Expects the fragment to have been created through newInstance, which is what puts
        // "status" into the arguments.
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        orderListAdapter = new WCOrderListAdapter();
        listContent.setAdapter(orderListAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        // The empty view appears whenever the adapter holds no orders.
        orderListAdapter.setEmptyView(noDataView);


        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page already points past the last page loaded, so this fetches the next one.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and page reset before loading, so the first page replaces
                // the old rows instead of being appended to them.
                orderListAdapter.getData().clear();
                orderListAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });


        //条目点击
        orderListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
                    @Override
                    protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                        // The position is used as an index into the adapter data to get the order
                        // number.
                        WCOrderInfoActivity.start(mContext, orderListAdapter.getItem(position).getOrder_sn());

                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also performs the first load, because onResume follows onActivityCreated. Returning
        // from the detail screen therefore reloads from page 1.
        if (orderListAdapter != null) {
            page = 1;
            orderListAdapter.getData().clear();
            orderListAdapter.notifyDataSetChanged();
        }
        loadData();
    }

    private void loadData() {

        // The timestamp is taken once per request, so the signed string and the timestamp field
        // carry the same value.
        now_date = DateUtils.now_date();
        // 接口日期

        String method = "method" + "shuniu.shop.orderlist";
        String timestamp = "timestamp" + now_date;
        String statuss = "status" + status;

        // Names are in alphabetical order between two copies of the key. For status 2 the input is
        // key + "formatjson" + "methodshuniu.shop.orderlist" + "sign_methodmd5" + "status2" +
        // "timestamp" + now_date + "timezoneAsia/Shanghai" + "ver1.0" + key.
        String sign = RxTool.Md5(key + format + method + sign_method + statuss + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.orderlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // token, page and page_size are sent but are not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("status", String.valueOf(status));
        fileds.put("page", String.valueOf(page));
        // Ten orders per page, so page 3 covers orders 21 to 30.
        fileds.put("page_size", "10");

        Subscription subscription = APIService.Builder.getServer().orderlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewWCOrderListBean>(refrensh) {
                    @Override
                    public void handleSuccess(NewWCOrderListBean result) {
                        orderListAdapter.addData(result.getData());
                        // A failed request leaves page unchanged, so the next load-more asks for
                        // the same page again.
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
