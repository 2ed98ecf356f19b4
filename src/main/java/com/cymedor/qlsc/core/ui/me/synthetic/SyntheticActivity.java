/*
 * Shows a paged list of synthesis activities, ten per page, with pull-to-refresh and load-more on
 * a SmartRefreshLayout. page holds the next page to fetch: refresh resets it to 1 and empties the
 * list, and each successful load appends the rows and advances it. Tapping a row opens
 * SyntheticInfoActivity only when the row's is_overdue flag is "1". An RxBus event closes the
 * screen.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.synthetic.SyntheticListAdapter;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisListBean;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisinfoBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SyntheticActivity extends BaseActivity {


    @BindView(R.id.refrensh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private SyntheticListAdapter syntheticListAdapter;
    private String now_date;
    /**
     * Next page to request; starts at 1.
     */
    private int page = 1;
    /**
     * Name-and-value pieces for the request signature, matching the plain values put into the
     * request map.
     */
    String  timezone        = "timezoneAsia/Shanghai";
    String  format          = "formatjson";
    String  ver             = "ver1.0";
    String  sign_method     = "sign_methodmd5";
    String  key             = UserManager.getInstance().getKey();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthetic);
        ButterKnife.bind(this);
        initView();
        // initEvent must follow initData, because it attaches the click listener to the adapter
        // created there.
        initData();
        initEvent();
        loadData();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptied before reloading so that page 1 is not appended after the rows already
                // shown.
                syntheticListAdapter.getData().clear();
                syntheticListAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reuses the current page, which the last successful load has already advanced.
                loadData();
            }
        });
        syntheticListAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows with any other is_overdue value do nothing when tapped.
                if (syntheticListAdapter.getItem(position).getIs_overdue().equals("1")){
                    // Name, image and id come from the tapped row, and the last argument is passed
                    // as 0.
                    SyntheticInfoActivity.start(SyntheticActivity.this,
                            syntheticListAdapter.getItem(position).getName(),
                            syntheticListAdapter.getItem(position).getImg(),
                            syntheticListAdapter.getItem(position).getId(),0);
                }

            }
        });
        // Close this screen when event 17 is posted on the bus
        Subscription closeSubscription = RxBus.getDefault()
                .toObservable(RxCodeConstants.CLOSE_HECHENGHUODONG, String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {

                        // Runs on the main thread because of observeOn, so the screen can finish
                        // here directly.
                        finish();

                    }

                });
        // Registered with the base activity in the same way as the request subscriptions.
        addSubscription(closeSubscription);
    }

    private void initView() {
        setTitle("合成活动");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        syntheticListAdapter = new SyntheticListAdapter();
        listContent.setAdapter(syntheticListAdapter);


    }


    private void loadData() {
        // A fresh timestamp is taken for every request, including each load-more.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.user.synthesis.synthesislist";
        String timestamp = "timestamp" + now_date;
        // Request signature: MD5 of the key-wrapped, name-sorted parameter pairs
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.synthesis.synthesislist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size","10");
        fileds.put("page",String.valueOf(page));
        fileds.put("sort","desc");
        Subscription subscription = APIService.Builder.getServer().synthesislist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<SynthesisListBean>(refresh) {
                    @Override
                    public void handleSuccess(SynthesisListBean result) {
                            // Advanced only on success, so a failed load leaves page unchanged and
                            // the next load-more asks for the same page; for example, after pages
                            // 1 and 2 load, page is 3.
                            page++;
                            // Appends to the list; only onRefresh clears it.
                            syntheticListAdapter.addData(result.getData());

                    }
                });
        addSubscription(subscription);
    }
}
