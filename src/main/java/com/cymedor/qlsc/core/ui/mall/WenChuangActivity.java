/*
 * Shows a paged two-column goods list below a header that holds an ad banner and four category
 * entries, with pull-to-refresh and load-more. onCreate binds views, builds the header and
 * adapter, wires the listeners, then requests the banner and the first goods page. loadData and
 * loadBanner build their requests with the same signing scheme; each runs on an IO thread and
 * delivers its result on the main thread. page and adBeans are the state the callbacks share. A
 * refresh resets page and clears the list, while each successful goods response appends items and
 * advances page.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.mall.MallGoodsAdapter;
import com.cymedor.qlsc.core.bean.goods.NewWCGoodsListBean;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.BannerJump;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.banner.ImageBannerUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.cymedor.qlsc.utils.click.PerfectOnBannerListener;
import com.vondear.rxtool.RxTool;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文创 列表页面
 */
public class WenChuangActivity extends BaseActivity {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;


    private HeaderViewHolder headerViewHolder;
    private View headerView;
    private MallGoodsAdapter mallGoodsAdapter;
    /**
     * 分页
     */
    private int page = 1;

    private String productType = "0";
    private List<AdBean> adBeans = null;

    private View noDataView = null;
/**
 * Each of these fields joins a signed parameter's name directly to its value, in the form the
 * signature string concatenates them. key is read from UserManager once, when the activity object
 * is created.
 */
String timezone = "timezoneAsia/Shanghai";
String format = "formatjson";
String ver  = "ver1.0";
String sign_method  = "sign_methodmd5";
String key = UserManager.getInstance().getKey();
    /**
     * Set once in initView and reused as the timestamp of every request this activity sends,
     * including requests made after a refresh.
     */
    private String now_date;//现在的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_chuang);
        // Binding must come before initView, which uses refresh and listContent. initHeaderView
        // must come before initData, which adds headerView to the adapter, and initEvent needs
        // both the adapter and the header holder.
        ButterKnife.bind(this);
        initView();
        initHeaderView();
        initData();
        initEvent();
        loadBanner();
        loadData();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(refresh);
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initHeaderView() {
        // Inflated without a parent so that initData can hand it to the adapter as a header.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_mall, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        ImageBannerUtils.ImageBanner(this, headerViewHolder.banner);
    }

    private void initData() {
        mallGoodsAdapter = new MallGoodsAdapter();
        mallGoodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(mallGoodsAdapter);

        noDataView = QuickAdapterUtils.newInstance().getNodataView(this);
        mallGoodsAdapter.setEmptyView(noDataView);

    }


    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset and the data cleared before loadData, so the next response fills
                // an empty list instead of appending to old items. notifyDataSetChanged is needed
                // because the list is cleared directly rather than through the adapter's methods.
                page = 1;
                mallGoodsAdapter.getData().clear();
                mallGoodsAdapter.notifyDataSetChanged();
                loadData();
                loadBanner();
            }
        });
        mallGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!UserManager.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    MallGoodsInfoActivity.start(mContext, mallGoodsAdapter.getData().get(position).getId());
                }
            }
        });
        headerViewHolder.banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int position) {
                // adBeans is the same list last passed to setDatas, so position indexes the entries
                // the banner shows.
                BannerJump.jump(WenChuangActivity.this, adBeans.get(position));
            }
        });
        //点击列表分类
        headerViewHolder.ll_haowu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到列表分类
                MallGoodsListActivity.start(mContext, "1");
            }
        });
        headerViewHolder.ll_new_goods.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到列表分类
                MallGoodsListActivity.start(mContext, "2");
            }
        });
        headerViewHolder.ll_gexing.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到列表分类
                MallGoodsListActivity.start(mContext, "3");
            }
        });
        headerViewHolder.ll_look.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到列表分类
                MallGoodsListActivity.start(mContext, "4");
            }
        });

    }

    /**
     * 加载列表数据
     */
    private void loadData() {

        // The signature input joins each parameter name to its value, with names in alphabetical
        // order: format, method, sign_method, timestamp, timezone, ver, and key on both ends. With
        // now_date T the input is key + "formatjson" + "methodshuniu.shop.goodslist" +
        // "sign_methodmd5" + "timestampT" + "timezoneAsia/Shanghai" + "ver1.0" + key. token,
        // page_size, page and sort are sent but not signed.
        String method = "methodshuniu.shop.goodslist";
        String timestamp = "timestamp"+now_date;
String sign= RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.goodslist");
        // These values must match those concatenated into sign above; changing one side without
        // the other gives a different signature input.
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("page_size", "10");
        // page starts at 1 and only increases in handleSuccess, so after a failed request the next
        // load-more asks for the same page again.
        fileds.put("page", String.valueOf(page));


        fileds.put("sort", "desc");

        Subscription subscription = APIService.Builder.getServer().goodslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewWCGoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(NewWCGoodsListBean result) {
                        // Appends rather than replaces, so correct paging relies on onRefresh
                        // having cleared the list first. page advances even when the returned list
                        // is empty.
                        mallGoodsAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取轮播图数据
     */
    private void loadBanner() {
        String method = "methodshuniu.index.bannerlist";
        String timestamp = "timestamp"+now_date;
        // type is the one extra signed field. Its name sorts between timezone and ver, which is
        // where it sits in the concatenation below.
        String type = "type3";

String sign= RxTool.Md5(key+format+method+sign_method+timestamp+timezone+type+ver+key);
        LogUtils.d("sign  "+sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.index.bannerlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);


        // Sent as "3" to match type3 in the signature input.
        fileds.put("type", "3");

        Subscription subscription = APIService.Builder.getServer().bannerlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<AdBean>(this) {
                    @Override
                    public void handleSuccess(List<AdBean> result) {
                        adBeans = result;
                        // adBeans and the banner are updated together, so banner clicks index the
                        // list that is currently shown.
                        headerViewHolder.banner.setDatas(result);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Holds the header's banner and category entries, bound inside the inflated header view. The
     * fields are package-private because WenChuangActivity$HeaderViewHolder_ViewBinding assigns
     * them directly.
     */
    class HeaderViewHolder {
        @BindView(R.id.ll_haowu)
        LinearLayout ll_haowu;
        @BindView(R.id.ll_new_goods)
        LinearLayout ll_new_goods;
        @BindView(R.id.ll_gexing)
        LinearLayout ll_gexing;
        @BindView(R.id.ll_look)
        LinearLayout ll_look;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.banner)
        Banner banner;
    }
}
