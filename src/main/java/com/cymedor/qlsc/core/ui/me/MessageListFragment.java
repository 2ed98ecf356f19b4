/*
 * Shows one page-by-page list of notices filtered by a type number and marks a notice as read when
 * the user opens it. Every server call builds a parameter map plus an MD5 signature from the
 * stored key, the fixed format, version, timezone and sign-method values, and the shared now_date
 * timestamp. The first load happens in onResume, which clears the list and starts again at page 1.
 * Pull-to-refresh does the same, and load-more asks for the next page. Each successful list
 * response appends its items and advances page.
 */
package com.cymedor.qlsc.core.ui.me;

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
import com.cymedor.qlsc.core.adapter.me.MessageCenterAdapter;
import com.cymedor.qlsc.core.bean.me.NewMseeageCenterBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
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

public class MessageListFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and resume, and goes up by
     * one after each accepted response.
     */
    private int page = 1;
    /**
     * Filter sent with each list request. Zero is sent as an empty string rather than "0".
     */
    private int type;
    MessageCenterAdapter messageCenterAdapter = null;
    private View noDataView = null;
    /**
     * Timestamp shared by the signature and the request. It is set in initView and again on each
     * item click, not before every request.
     */
    private String now_date;
    /**
     * These four strings are parameter name and value run together, in the form the digest needs.
     * For example, ver is "ver" followed by "1.0".
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once, when the fragment object is constructed. A key changed in UserManager afterwards
     * is not seen by this instance.
     */
    String key = UserManager.getInstance().getKey();


    /**
     * The type goes into the arguments Bundle, so it can be read back in initView, including after
     * the fragment is recreated.
     */
    public static MessageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MessageListFragment fragment = new MessageListFragment();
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
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView reads type and now_date and sets the layout manager. initData only wires the
        // adapter and listeners, so no request starts here.
        initView();
        initData();
    }

    private void initView() {
        type = getArguments().getInt("type");
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {

        messageCenterAdapter = new MessageCenterAdapter();
        listContent.setAdapter(messageCenterAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        messageCenterAdapter.setEmptyView(noDataView);
        // Load-more asks for the current page. Refresh first empties the list and sets page back
        // to 1, so new results replace the old ones instead of being appended.
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                messageCenterAdapter.getData().clear();
                messageCenterAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });

        messageCenterAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the notice's detail URL with its name as the title, then reports the same
                // item as read.
                WebToolsActivity.start(getActivity(), messageCenterAdapter.getData().get(position).getName(), messageCenterAdapter.getData().get(position).getDetail_url(), 0);
                // The timestamp is refreshed here so the read report is signed with the current
                // time. Later list requests reuse this value too.
                now_date = DateUtils.now_date();
                userRead(messageCenterAdapter.getData().get(position).getId());
            }
        });


    }


    private void loadData() {
        String method = "methodshuniu.notice.getnoticelist";
        // Uses now_date as last set, not the time this request is made.
        String timestamp = "timestamp" + now_date;
        // The digest input is key, then name+value pairs in name order (format, method,
        // sign_method, timestamp, timezone, ver), then key again. Token, type, page and page_size
        // are sent but are not part of the digest.
        String sign = RxTool.Md5(key + format
                + method + sign_method + timestamp
                + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.notice.getnoticelist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // Example: type 0 sends type="", and type 4 sends type="4".
        if (type == 0) {
            fileds.put("type", "");
        } else {
            fileds.put("type", String.valueOf(type));
        }
        fileds.put("page", String.valueOf(page));
        // The page size is fixed at ten items.
        fileds.put("page_size", "10");
        Subscription subscription = APIService.Builder.getServer().getnoticelist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewMseeageCenterBean>(refrensh) {
                    @Override
                    public void handleSuccess(NewMseeageCenterBean result) {
                        // Items are appended and page advances only when status_check is "1".
                        // Otherwise the list stays as it is and the same page is asked for again
                        // next time.
                        if (UserManager.getInstance().getStatus_check().equals("1")) {
                            messageCenterAdapter.addData(result.getData());
                            // Example: after page 1 is accepted, page becomes 2, so the next
                            // load-more asks for page 2.
                            page++;
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the data stays unchanged, and the list is only redrawn.
                        messageCenterAdapter.notifyDataSetChanged();
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Reports a notice as read. Its article_id pair sorts first by name, so it comes right after
     * the key in the digest input.
     */
    private void userRead(String id) {
        String method = "methodshuniu.notice.readnotice";
        String timestamp = "timestamp" + now_date;
        String article_id = "article_id" + id;
        String sign = RxTool.Md5(key + article_id + format
                + method + sign_method + timestamp
                + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.notice.readnotice");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("article_id", id);
        Subscription subscription = APIService.Builder.getServer().readnotice(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                    }

                    @Override
                    public void handleFail(String msg) {
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null only before initData has run. Once it exists, every resume empties
        // the list and goes back to page 1.
        if (messageCenterAdapter != null) {
            page = 1;
            messageCenterAdapter.getData().clear();
            messageCenterAdapter.notifyDataSetChanged();
        }
        // This is the only place the first page is loaded, because initData sets up listeners
        // only.
        loadData();
    }


}
