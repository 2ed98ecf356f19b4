/*
 * Shows the user's own feedback entries in a paged list with pull-to-refresh and load-more.
 * Tapping an entry's tv_more_list child opens the detail screen. Requests use the same signing
 * scheme as the detail screen, but with no feedback id. Each success appends the page and advances
 * the page counter, while refresh empties the list and restarts at page 1.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.cymedor.qlsc.core.adapter.feedback.FeedBackListAdapter;
import com.cymedor.qlsc.core.bean.feedback.FeedBackListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackListActivity extends BaseActivity {
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private FeedBackListAdapter feedBackListAdapter;

    /**
     * Next page to request; starts at 1 and grows by one after each successful response.
     */
    private int page =1;
    /**
     * Taken once in initview and reused for every list request, both as the sent timestamp and
     * inside the signature.
     */
    private String now_date;

    String timezone = "timezone"+"Asia/Shanghai";
    String format = "format"+"json";
    String ver = "ver"+"1.0";
    String sign_method = "sign_method"+"md5";
    /**
     * Read once at construction and placed at both ends of the signature string.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_list);
        ButterKnife.bind(this);
        initview();
        // The first request is sent before the listeners are attached; its response is delivered
        // later on the main thread.
        getList();
        initEvent();
    }

    private void initview() {
        setTitle("我的反馈");
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new LinearLayoutManager(this));
        feedBackListAdapter = new FeedBackListAdapter();
        listContent.setAdapter(feedBackListAdapter);
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before reloading, since getList only appends.
                feedBackListAdapter.getData().clear();
                feedBackListAdapter.notifyDataSetChanged();
                page =1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the already advanced page; for example, it is 2 after the first load.
                getList();
            }
        });
        feedBackListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                // Only the tv_more_list child opens the entry, passing its id and request code 0
                // to startActivityForResult through start.
                if(id==R.id.tv_more_list){
                    FeedBackInfoActivity.start(FeedBackListActivity.this,
                            feedBackListAdapter.getData().get(position).getId(),0);
                }
            }
        });
    }

    private void getList() {
        String method = "method"+"shuniu.feedback.getfeedback";
        String timestamp = "timestamp"+ now_date;
        LogUtils.d("拼接字符串   "+format+method+sign_method+timestamp+timezone+ver);
        // Signed fields in name order are format, method, sign_method, timestamp, timezone and
        // ver, wrapped by the key; token, page and page_size are sent unsigned. For example,
        // timestamp contributes "timestamp" followed by now_date.
        String sign = RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method","shuniu.feedback.getfeedback");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign",sign);

        fileds.put("page",String.valueOf(page));
        fileds.put("page_size","10");
        Subscription subscription = APIService.Builder.getServer().getfeedback(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<FeedBackListBean>(refrensh) {
                    @Override
                    public void handleSuccess(FeedBackListBean result) {
                        // Appends the page's entries. Worked order: page 1 loads and page becomes
                        // 2, then a load-more asks for page 2.
                        feedBackListAdapter.addData(result.getData());
                        page = page +1;
                    }
                });
        addSubscription(subscription);
    }
}
