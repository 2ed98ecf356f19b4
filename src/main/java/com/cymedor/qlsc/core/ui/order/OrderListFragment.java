/*
 * Shows a paged list of collection orders, filtered by a payment status fixed when the fragment is
 * created, with pull-to-refresh and load-more. Views are bound in onCreateView and the adapter and
 * listeners are set in onActivityCreated. Each onResume empties the list and requests page 1.
 * loadData() builds a signed parameter map and calls the server on an io thread. Back on the main
 * thread, it appends the rows and advances the shared page counter.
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
import com.cymedor.qlsc.core.adapter.order.OrderListAdapter;
import com.cymedor.qlsc.core.bean.order.CollectionorderListBean;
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

public class OrderListFragment extends BaseFragment {

    /**
     * The status stored here is read back in initView() and sent as pay_status with every request.
     */
    public static OrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    /**
     * Next page to request, starting at 1. Only a successful response advances it, and refresh or
     * resume reset it to 1.
     */
    private int page = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_order_list;
    }

    private int status;

    OrderListAdapter orderListAdapter = null;
    private View noDataView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initData() sets up the adapter but fetches nothing. The first request comes from
        // onResume(), which runs after this.
        initData();
    }

    private void initView() {
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter already exists on the first resume, because onActivityCreated() runs
        // earlier. So every resume, including a return from the detail screen, clears the list and
        // reloads from page 1.
        if (orderListAdapter != null) {
            page = 1;
            orderListAdapter.getData().clear();
            orderListAdapter.notifyDataSetChanged();
        }
        loadData();
    }

    private void initData() {
        orderListAdapter = new OrderListAdapter();
        listContent.setAdapter(orderListAdapter);

        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        orderListAdapter.setEmptyView(noDataView);


        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // handleSuccess appends, so the old rows must be cleared here or page 1 would be
                // added after them.
                orderListAdapter.getData().clear();
                orderListAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });

        orderListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderInfoAcyivity.start(mContext, orderListAdapter.getItem(position).getId());

            }
        });
    }

    private void loadData() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.user.collectionorder.collectionorderlist";
        String timestamp = "timestamp" + now_date;
        // The sign input is the key, then name+value pairs in alphabetical name order with no
        // separators (format, method, sign_method, timestamp, timezone, ver), then the key again,
        // hashed with MD5. token, pay_status, page and page_size are sent but not signed.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.user.collectionorder.collectionorderlist");
        // Must be the same now_date that went into the sign, which is why it is stored once at the
        // top of the method.
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("pay_status", String.valueOf(status));
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");


        Subscription subscription = APIService.Builder.getServer().collectionorderlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionorderListBean>(refrensh) {
                    @Override
                    public void handleSuccess(CollectionorderListBean result) {
                        // Runs on the main thread because of observeOn, so the adapter can be
                        // changed here. page moves on only after rows arrive, so a failed request
                        // leaves the next load-more asking for the same page.
                        orderListAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the fragment object is built, so signatures use the key UserManager held at
     * that moment.
     */
    String key = UserManager.getInstance().getKey();
    private String now_date;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the Unbinder throws IllegalStateException if this runs twice for
        // one bind.
        unbinder.unbind();
    }


}
