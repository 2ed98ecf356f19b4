/*
 * Shows the mall tab: a two-column grid of goods under a header that holds an image banner and
 * four category entries, filled from two signed server calls. onActivityCreated sets up views,
 * then the adapter, then the listeners, and only then starts the banner request and the first page
 * request. loadData appends each page that arrives to the adapter and advances the page counter.
 * Pull-to-refresh resets the counter, empties the list and reloads both the goods and the banner.
 * Both requests sign their fields with an MD5 of the fragment's key and the common fields, and
 * adBeans keeps the last banner list so banner taps can find the entry.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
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
 * 文创商城 tab: the mall front of WenChuangActivity as a fragment.
 */
public class MallFragment extends BaseFragment {

    /**
     * Both views are looked up by id in onCreateView, so they are null before that callback runs.
     */
    SmartRefreshLayout refresh;
    RecyclerView listContent;

    /**
     * Inflated on its own and attached as the adapter's header, so the banner and category entries
     * scroll together with the goods grid.
     */
    private View headerView;
    private Banner banner;
    private MallGoodsAdapter mallGoodsAdapter;
    /**
     * Next page to request, counted from 1. It only advances when a page arrives, so a failed load
     * asks for the same page again. Pull-to-refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Last banner list returned by loadBanner. It is null until that request succeeds, and the
     * banner click handler indexes into it by position.
     */
    private List<AdBean> adBeans = null;

    /**
     * Each string is a field name joined to its value, the form the signature concatenates. The
     * plain values go into the request map separately.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once, when the fragment instance is created, and placed at both ends of every signature
     * string built below.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    public int setContent() {
        return R.layout.fragment_mall;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout named by setContent, so the ids below resolve inside
        // that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        refresh = rootView.findViewById(R.id.refresh);
        listContent = rootView.findViewById(R.id.list_content);
        // Inflated with no parent, so the header root's own layout params are not applied here;
        // initData attaches the view to the adapter later.
        headerView = inflater.inflate(R.layout.item_list_header_mall, null, false);
        banner = headerView.findViewById(R.id.banner);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initEvent registers its item listener on the adapter that initData creates, so these
        // calls must stay in this order. The two loads come last, once the list and banner can
        // take data.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
        loadBanner();
        loadData();
    }

    private void initView() {
        StatusBarUtils.setPaddingHeight(refresh);
        // Two goods per row.
        listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ImageBannerUtils.ImageBanner(getActivity(), banner);
    }

    private void initData() {
        mallGoodsAdapter = new MallGoodsAdapter();
        mallGoodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(mallGoodsAdapter);
        // The adapter shows this view whenever its data list is empty, for example before the
        // first page arrives or right after a refresh clears it.
        mallGoodsAdapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(getActivity()));
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page value, which already points at the next page not yet
                // loaded.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the adapter's list and notifying it stops the grid from showing old
                // goods while page 1 reloads. The banner is fetched again as well.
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
                // Logged-out users are sent to login instead of the detail screen. Otherwise the
                // goods id is read from the adapter's data at the clicked position.
                if (!UserManager.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    MallGoodsInfoActivity.start(getActivity(), mallGoodsAdapter.getData().get(position).getId());
                }
            }
        });
        banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int position) {
                // Picks the tapped entry out of the last stored banner list and hands it to
                // BannerJump.
                BannerJump.jump(getActivity(), adBeans.get(position));
            }
        });
        // Each header entry opens the goods list for a fixed category id, "1" to "4".
        setCategory(R.id.ll_haowu, "1");
        setCategory(R.id.ll_new_goods, "2");
        setCategory(R.id.ll_gexing, "3");
        setCategory(R.id.ll_look, "4");
    }

    private void setCategory(int id, final String categoryId) {
        // Searched in the header view rather than the fragment root, because the entries belong to
        // the header layout.
        LinearLayout entry = headerView.findViewById(id);
        entry.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MallGoodsListActivity.start(getActivity(), categoryId);
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void loadData() {
        // One timestamp string feeds both the signature and the timestamp field, so the two always
        // match.
        String now_date = DateUtils.now_date();
        String method = "methodshuniu.shop.goodslist";
        String timestamp = "timestamp" + now_date;
        // Signature input is the key, then the name+value pairs for format, method, sign_method,
        // timestamp, timezone and ver (alphabetical by name), then the key again. token, page,
        // page_size and sort are sent but do not appear in this string.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.goodslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // Ten goods per page, with the sort value "desc".
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        fileds.put("sort", "desc");

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter and views can be changed.
        Subscription subscription = APIService.Builder.getServer().goodslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewWCGoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(NewWCGoodsListBean result) {
                        // Appends rather than replaces, so pages build up until a refresh clears
                        // the list. page moves on only after the data is added.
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
        String now_date = DateUtils.now_date();
        String method = "methodshuniu.index.bannerlist";
        String timestamp = "timestamp" + now_date;
        String type = "type3";
        // Same scheme as loadData, with the type pair placed after timezone so the names stay in
        // alphabetical order.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + type + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.index.bannerlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("type", "3");

        Subscription subscription = APIService.Builder.getServer().bannerlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<AdBean>(getActivity()) {
                    @Override
                    public void handleSuccess(List<AdBean> result) {
                        // Stored before being handed to the banner, so a click position indexes
                        // into the same list the banner is showing.
                        adBeans = result;
                        banner.setDatas(result);
                    }
                });
        addSubscription(subscription);
    }
}
