/*
 * Lists balance records ten at a time, with pull-to-refresh and load-more from the
 * SmartRefreshLayout. page holds the next page to request: loadData sends it and, on success,
 * appends the rows and moves page forward. Refresh resets page to 1 and empties the adapter before
 * loading, while load-more requests the current page. The first page is fetched from onCreate.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.MoneyDetailAdapter;
import com.cymedor.qlsc.core.bean.me.BalanceListBean;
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

/**
 * 余额明细
 */
public class MoneyDetailActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter shows this view when it holds no rows, for example after a refresh clears the
     * list or when the first page comes back empty.
     */
    private View noDataView = null;
    private MoneyDetailAdapter moneyDetailAdapter;
    /**
     * The 1-based page to request next. It moves forward only after a successful load, so a failed
     * page is requested again on the next load-more. Example: it starts at 1, the first success
     * makes it 2, load-more sends 2 and makes it 3, and refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }


    private void initView() {
        setTitle("余额明细");
        // Taken once, so every page request from this screen is signed with this same timestamp.
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        moneyDetailAdapter = new MoneyDetailAdapter();
        listContent.setAdapter(moneyDetailAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(this);
        moneyDetailAdapter.setEmptyView(noDataView);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the rows before loading so that page 1 is not appended after the old
                // rows.
                moneyDetailAdapter.getData().clear();
                moneyDetailAdapter.notifyDataSetChanged();
                loadData();

            }
        });
    }

    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();
    private String now_date;

    private void loadData() {
        String method = "methodshuniu.user.wallet.getbalancelist";
        String timestamp = "timestamp" + now_date;
        // Signed in ascending name order between two copies of key. token, page and page_size are
        // sent but are not part of the signature.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.wallet.getbalancelist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");

        Subscription subscription = APIService.Builder.getServer()
                .getbalancelist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<BalanceListBean>(refresh) {
                    @Override
                    public void handleSuccess(BalanceListBean result) {
                        // Appends rather than replaces, which is why onRefresh empties the adapter
                        // itself.
                        moneyDetailAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }


}
