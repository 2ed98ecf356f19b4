/*
 * Lists the current user's invitations for one activity, ten per page, in a RecyclerView inside a
 * pull-to-refresh layout. The activity id comes from the arguments set by newInstance.
 * onActivityCreated prepares the list and adapter and then requests the first page. Each
 * successful response appends its rows and advances page. Load-more requests that next page, and
 * refresh empties the adapter and starts again from page 1.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.adapter.me.InviteListAdapter;
import com.cymedor.qlsc.core.bean.huodong.InviteListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteListFragment extends BaseFragment {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;

    /**
     * The next page to request, counted from 1. It advances only after a successful response.
     */
    private int page = 1;
    private int id;
    InviteListAdapter inviteListAdapter = null;
    private View noDataView = null;

    // 时间戳
    private String now_date;
    /**
     * Signature pieces, each a parameter name joined to its value, in the same form
     * HuodongDetailActivity uses.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();

    /**
     * The arguments bundle is the only way the activity id reaches this fragment, and initView
     * reads it back.
     */
    public static InviteListFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        InviteListFragment fragment = new InviteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {

        return R.layout.fragment_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first: it reads id and sets the layout manager before initData
        // attaches the adapter and loadData sends id.
        initView();
        initData();
        loadData();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // getArguments() returns null unless the fragment was created through newInstance, and the
        // lookup here has no null check.
        id = getArguments().getInt("id");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        inviteListAdapter = new InviteListAdapter();
        listContent.setAdapter(inviteListAdapter);
        // The adapter shows this placeholder view whenever it holds no rows.
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        inviteListAdapter.setEmptyView(noDataView);

        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads whatever page is next. After pages 1 and 2 have arrived, page is 3 and
                // that page is requested.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are cleared before page is reset, so the fresh page 1 is not
                // appended after stale rows.
                inviteListAdapter.getData().clear();
                inviteListAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {

        // Unlike HuodongDetailActivity, each request takes a fresh timestamp, and the signature
        // below uses it.
        now_date = DateUtils.now_date();
        String method = "methodshuniu.user.invite.getinvitelist";
        String timestamp = "timestamp" + now_date;
        // Signs key, format, method, sign_method, timestamp, timezone, ver, key with MD5.
        // activity_id, page and page_size are sent but are not part of the signed string.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.getinvitelist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("activity_id", String.valueOf(id));
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");

        Subscription subscription = APIService.Builder.getServer()
                .getinvitelist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<InviteListBean>(refrensh) {
                    @Override
                    public void handleSuccess(InviteListBean result) {
                        // Rows are appended, then page advances. For example, page 1 succeeds and
                        // page becomes 2. A failed request leaves page as it was, so the next
                        // load-more asks for the same page again.
                        inviteListAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        unbinder.unbind();
    }
}
