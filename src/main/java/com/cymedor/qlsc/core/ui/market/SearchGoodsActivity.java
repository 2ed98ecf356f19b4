/*
 * Runs a goods search screen: a wrapping list of saved search terms shows until a search starts,
 * then a two-column grid of paged results from the consignmentlist API takes its place. A search
 * can start from the search button or from a tap on a saved term. Both set goodsName, empty the
 * grid, reset page to 1 and call loadData, which also saves the term and swaps the two panels.
 * Pull-to-refresh repeats that reset, while load-more calls loadData with the current page.
 * Emptying the text box brings back the history panel, reloaded from SearchHistoryUtils.
 */
package com.cymedor.qlsc.core.ui.market;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.market.SearchGoodsAdapter;
import com.cymedor.qlsc.core.adapter.market.SearchHistoryAdapter;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.SearchHistoryUtils;
import com.cymedor.qlsc.utils.SimpleTextWatcher;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_back1)
    ImageView ivBack;
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @BindView(R.id.ly_search)
    LinearLayout lySearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tfl_history)
    RecyclerView tflHistory;
    @BindView(R.id.ly_search_history)
    LinearLayout lySearchHistory;

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Term of the current search. It is null until a search starts, and loadData sends nothing
     * while it is null or empty.
     */
    private String goodsName = null;


    private SearchHistoryAdapter searchAdapter=null;
    private SearchGoodsAdapter goodsAdapter = null;
    @BindView(R.id.ly_container)
    LinearLayout lyContainer;
    /**
     * Next page to request, counting from 1. It goes up only in handleSuccess, so load-more after
     * a failed call asks for the same page again: page 1 loads and page becomes 2, then a failing
     * page-2 call leaves it at 2.
     */
    private int page = 1;
    /**
     * Set again at the start of every loadData call and used both inside the signature and as the
     * timestamp field.
     */
    private String now_date;


    /*rxjava网络请求数据   start*/
    String timezone="timezone"+"Asia/Shanghai";
    /**
     * Each of these strings is a parameter name joined directly to its value, matching the entries
     * loadData puts in the map; loadData concatenates them and hashes the result into sign.
     */
    String format="format"+"json";
    String ver="ver"+"1.0";
    String sign_method="sign_method"+"md5";
    /**
     * Read once, when the activity object is constructed; it goes at both ends of the string that
     * is hashed.
     */
    String key= UserManager.getInstance().getKey();

    /*rxjava网络请求数据   end*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        // Order matters: the init methods need the fields that bind fills, and initEvent must run
        // after initData because it attaches listeners to goodsAdapter and searchAdapter, which
        // stay null until initData creates them.
        initViews();
        initData();
        initEvent();
    }

    /**
     * iv_back here is a different id from iv_back1, the view ivBack is bound to. initEvent later
     * sets its own listener on ivClear, and a view keeps only one click listener, so the
     * ButterKnife one on iv_clear is replaced.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {      //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                break;
        }
    }
    private void initViews() {

        StatusBarUtils.setStatusHeight(lySearch);



        // Results are laid out in two columns.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));

    }

    private void initData() {
        // History terms run left to right and wrap onto new rows, like tags.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        //方向 横向、竖向
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);

        tflHistory.setLayoutManager(layoutManager);
        searchAdapter = new SearchHistoryAdapter();
        tflHistory.setAdapter(searchAdapter);
        // Stored terms are keyed by this activity's class; the same key is used for saving and
        // clearing.
        searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));

        goodsAdapter = new SearchGoodsAdapter();
        listContent.setAdapter(goodsAdapter);

    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // PerfectClickListener drops rapid repeat taps. With an empty box nothing happens;
        // otherwise the grid is emptied and page is reset before loadData, so new results don't
        // append to old ones.
        tvSearch.setOnClickListener(new PerfectClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                if(!TextUtils.isEmpty(etSearch.getText())){
                    goodsName=etSearch.getText().toString();
                    goodsAdapter.getData().clear();
                    goodsAdapter.notifyDataSetChanged();
                    page = 1;
                    loadData();
                }

            }
        });



        // Sets the same finish listener on ivBack a second time; this later call replaces the
        // earlier one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        goodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's data directly; "1" is passed here, where
                // StartingFragment passes "0".
                GoodsInfoActivity.start(mContext, goodsAdapter.getData().get(position).getId(),"1");
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only the empty case acts. The results container goes INVISIBLE, which keeps its
                // layout space, and the history list is rebuilt from storage so terms saved since
                // the screen opened appear.
                if (TextViewUtils.isEmpty(etSearch)){
                    lyContainer.setVisibility(View.INVISIBLE);
                    lySearchHistory.setVisibility(View.VISIBLE);
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                    searchAdapter.addData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the stored terms for this class, then replaces the adapter data with a
                // fresh read.
                SearchHistoryUtils.getInstance().clearHistory(SearchGoodsActivity.class);
                searchAdapter.setNewData(SearchHistoryUtils.getInstance().searchs(SearchGoodsActivity.class));
            }
        });


        searchAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Fills the box and runs the same reset-and-load as the search button. setText
                // also fires the text watcher, which does nothing because the term is not empty.
                goodsName= searchAdapter.getItem(position).getSearchStr();
                etSearch.setText(goodsName);
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });

        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    // Requests page as it stands, already advanced by the last success.
                    loadData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The same reset as a new search, with the term kept.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });


    }

    //网络请求

    private void loadData() {

        // The timestamp is taken before the empty check, so it changes even when no request is
        // sent.
        now_date = DateUtils.now_date();
        if (TextUtils.isEmpty(goodsName)){
            return;
        }
        /*rxjava网络请求数据的   start*/
        RxKeyboardTool.hideSoftInput((Activity)mContext);
        // Runs on every call, including each load-more page, so saveSearch receives the same term
        // again and again.
        SearchHistoryUtils.getInstance().saveSearch(SearchGoodsActivity.class, goodsName);
        lySearchHistory.setVisibility(View.GONE);
        lyContainer.setVisibility(View.VISIBLE);

        final String method = "method" + "shuniu.collection.consignment.consignmentlist";
        final String timestamp = "timestamp" + now_date;

        // The hashed string is the key, then the six name+value pieces in alphabetical order of
        // name (format, method, sign_method, timestamp, timezone, ver), then the key again. token,
        // sort, class_name, page and page_size are sent but are not part of the hash.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);





        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.consignment.consignmentlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("sort", "asc");
        fileds.put("class_name", goodsName);
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // adapter may be changed.
        Subscription subscription = APIService.Builder.getServer()
                .consignmentlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<ConsignmentOrderBean>(refrensh) {
                    @Override
                    public void handleSuccess(ConsignmentOrderBean result) {
                        // Page advances and the new items are appended to the end of the grid.
                        page++;
                        goodsAdapter.addData(result.getData());
                    }
                });
        // The subscription is handed to addSubscription from BaseActivity.
        addSubscription(subscription);
        /*rxjava网络请求数据的   end*/
    }


}
