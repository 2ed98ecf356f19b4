/*
 * Drives a home screen with three tabs, chosen by productType "0", "1" and "2", that share one
 * pull-to-refresh layout and a banner above them. Tabs 0 and 1 fill one list through paged
 * requests, and tab 2 fills a second list. Every request builds a field map plus an MD5 sign from
 * the shared key and the field values, runs on the io scheduler and is handled on the main thread,
 * where a page whose tab is no longer selected is dropped. The shared state is page and
 * productType: tab clicks and refresh set page back to 1 and clear the lists, and each accepted
 * page advances it.
 */
package com.cymedor.qlsc.core.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.cymedor.qlsc.base.http.BaseLisNewtSubscriber;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseFragment;
import com.cymedor.qlsc.core.adapter.home.CalendarGoodsAdapter;
import com.cymedor.qlsc.core.adapter.home.HomeGodosAdaptre;
import com.cymedor.qlsc.core.adapter.home.ShopIndexResultBean;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.core.bean.goods.GoodsListBean;
import com.cymedor.qlsc.core.bean.goods.UnissuedcollectionlistBean;
import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.goods.BlindBoxGoodsInfoActivity;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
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

public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.list_content_calendar)
    RecyclerView listContentCalendar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_blind_box)
    TextView tvBlindBox;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    /**
     * Only the calendar adapter gets this empty view; the list for tabs 0 and 1 shows nothing when
     * it is empty.
     */
    private View noDataView = null;
    private HomeGodosAdaptre homeGodosAdaptre; //周边商品/盲盒商品
    private CalendarGoodsAdapter calendarGoodsAdapter; //日历商品
    /**
     * Next page number to request; each accepted page raises it, and the value 1 means the list is
     * cleared before the first page is added.
     */
    private int page = 1;
    /**
     * Every success handler compares this by string equality to drop responses that arrive after
     * the user has switched tabs.
     */
    private String productType = "0"; //0周边  1盲盒  2日历
    private ShopIndexResultBean bean = null;
    private List<AdBean> adBeans = null; //轮播图
    /**
     * Shared timestamp that must be identical in the signed string and in the "timestamp" field of
     * the same request, so it is set once and then read by both.
     */
    private String now_date;
    /**
     * Signing fragments: each is a parameter name directly followed by its value, and they are
     * concatenated into the string that is hashed.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the fragment instance is created, and placed at both the start and the end of
     * every signed string.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * The layout returned here must contain every id bound in this class, since each binding is a
     * required lookup.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the root view; before this call every @BindView field is
        // null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView sets now_date, which loadBanner uses for its timestamp
        // without renewing it. initData also creates the adapters that initEvent attaches
        // listeners to.
        initView();
        initHeaderView();
        initData();
        initEvent();
        loadBanner();
        loadData();
    }

    private void initView() {
        // Sets up the status bar padding, gives both lists a vertical layout manager and takes the
        // first timestamp.
        StatusBarUtils.setPaddingHeight(refresh);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContentCalendar.setLayoutManager(new LinearLayoutManager(mContext));
        now_date = DateUtils.now_date();
    }

    private void initHeaderView() {
        ImageBannerUtils.ImageBanner(getActivity(), banner);
    }

    private void initData() {
        // Tab 0 starts selected, so only its label is bold to match the initial productType "0".
        tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvBlindBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCalendar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeGodosAdaptre = new HomeGodosAdaptre();
        listContent.setAdapter(homeGodosAdaptre);
        calendarGoodsAdapter = new CalendarGoodsAdapter();
        listContentCalendar.setAdapter(calendarGoodsAdapter);
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        calendarGoodsAdapter.setEmptyView(noDataView);
    }

    /**
     * 操作事件
     */
    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Tabs 0 and 1 both go through loadData, which picks the endpoint from productType
                // and keeps page as it is, so the next page is appended.
                if (productType.equals("0") || productType.equals("1")) {
                    LogUtils.d("222222222222");
                    loadData();
                } else {
                    get_calendar_list();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (productType.equals("0") || productType.equals("1")) {
                    page = 1;
                    // loadBanner runs after loadData here, so the banner request reuses the
                    // now_date that loadData has just renewed.
                    homeGodosAdaptre.getData().clear();
                    homeGodosAdaptre.notifyDataSetChanged();
                    LogUtils.d("33333333333333");
                    loadData();
                    loadBanner();
                } else {
                    // The calendar tab has no banner reload on refresh; only its list restarts
                    // from page 1.
                    page = 1;
                    calendarGoodsAdapter.getData().clear();
                    calendarGoodsAdapter.notifyDataSetChanged();
                    get_calendar_list();
                }
            }
        });

        // Each tab click restyles the three labels, sets productType, resets page and clears both
        // adapters so rows of the old tab cannot stay on screen, then toggles which list is
        // visible and loads page 1.
        tvCollection.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvCollection.setTextColor(getResources().getColor(R.color.white));
                tvBlindBox.setTextColor(getResources().getColor(R.color.colora8acad));
                tvCalendar.setTextColor(getResources().getColor(R.color.colora8acad));
                tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBlindBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCalendar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                productType="0";
                page = 1;
                homeGodosAdaptre.getData().clear();
                homeGodosAdaptre.notifyDataSetChanged();
                calendarGoodsAdapter.getData().clear();
                calendarGoodsAdapter.notifyDataSetChanged();
                listContent.setVisibility(View.VISIBLE);
                listContentCalendar.setVisibility(View.GONE);
                LogUtils.d("44444444444");
                loadData();
            }
        });
        tvBlindBox.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvCollection.setTextColor(getResources().getColor(R.color.colora8acad));
                tvBlindBox.setTextColor(getResources().getColor(R.color.white));
                tvCalendar.setTextColor(getResources().getColor(R.color.colora8acad));
                tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBlindBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCalendar.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                productType="1";
                page = 1;
                homeGodosAdaptre.getData().clear();
                homeGodosAdaptre.notifyDataSetChanged();
                calendarGoodsAdapter.getData().clear();
                calendarGoodsAdapter.notifyDataSetChanged();
                listContent.setVisibility(View.VISIBLE);
                listContentCalendar.setVisibility(View.GONE);
                LogUtils.d("5555555555555555");
                loadData();
            }
        });
        tvCalendar.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvCollection.setTextColor(getResources().getColor(R.color.colora8acad));
                tvBlindBox.setTextColor(getResources().getColor(R.color.colora8acad));
                tvCalendar.setTextColor(getResources().getColor(R.color.white));
                tvCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBlindBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCalendar.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                productType="2";
                page = 1;
                homeGodosAdaptre.getData().clear();
                homeGodosAdaptre.notifyDataSetChanged();
                calendarGoodsAdapter.getData().clear();
                calendarGoodsAdapter.notifyDataSetChanged();
                // Only the calendar list is visible on tab 2, and it is filled by
                // get_calendar_list rather than loadData.
                listContent.setVisibility(View.GONE);
                listContentCalendar.setVisibility(View.VISIBLE);
                get_calendar_list();
            }
        });
        homeGodosAdaptre.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both branches require a login first and send the user to LoginActivity
                // otherwise; tab 2 rows live in the calendar adapter, so no branch is needed for
                // it here.
                if (productType.equals("0")) {
                    if (!UserManager.getInstance().isLogin()) {
                        toActivity(LoginActivity.class);
                        return;
                    }
                    GoodsInfoActivity.start(mContext, homeGodosAdaptre.getData().get(position).getId(), "0");
                } else if (productType.equals("1")) {
                    if (!UserManager.getInstance().isLogin()) {
                        toActivity(LoginActivity.class);
                        return;
                    }
                    BlindBoxGoodsInfoActivity.start(mContext, homeGodosAdaptre.getData().get(position).getId());
                }
            }
        });
        banner.setOnBannerListener(new PerfectOnBannerListener() {
            @Override
            protected void onNoDoubleClick(Object data, int position) {
                // The position indexes adBeans, which loadBanner fills together with the banner
                // data, so both stay in the same order.
                BannerJump.jump(getActivity(), adBeans.get(position));
            }
        });
    }

    /**
     * get获取日历商品列表unissuedcollectionlist
     */
    private void get_calendar_list() {
        // Renews the timestamp itself, because the calendar request does not pass through
        // loadData.
        now_date = DateUtils.now_date();
        String method = "methodshuniu.collection.unissuedcollectionlist";
        String timestamp = "timestamp" + now_date;
        LogUtils.d("拼接字符串   " + format + method + sign_method + timestamp + timezone + ver);
        // Example: key + "formatjson" + "methodshuniu.collection.unissuedcollectionlist" +
        // "sign_methodmd5" + "timestamp" + now_date + "timezoneAsia/Shanghai" + "ver1.0" + key,
        // with the names in alphabetical order; token, page, page_size and sort are not in the
        // signed string.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // These values mirror the signed fragments without their name prefixes, so a change to one
        // must be made to the other.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.unissuedcollectionlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        // Calendar goods are requested in ascending order, while the other two lists use
        // descending order.
        fileds.put("sort", "asc");
        Subscription subscription = APIService.Builder.getServer()
                .unissuedcollectionlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<UnissuedcollectionlistBean>(refresh) {
                    @Override
                    public void handleSuccess(UnissuedcollectionlistBean result) {
                        // A calendar page that arrives after the user has left tab 2 is ignored
                        // and does not advance page.
                        if (!productType.equals("2")) {
                            return;
                        }
                        calendarGoodsAdapter.addData(result.getData());
                        // Worked case: page 1 succeeds, page becomes 2, and the next load-more
                        // asks for page 2.
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // collectionclasslist and blindboxlist read now_date without renewing it, so it is
        // refreshed here for both.
        now_date = DateUtils.now_date();
        LogUtils.d("6666666666666");
        if (productType.equals("0")) {
            // Page 1 means a fresh list, so any leftover rows are cleared before the new request.
            if (page == 1) {
                homeGodosAdaptre.getData().clear();
                homeGodosAdaptre.notifyDataSetChanged();
            }
            collectionclasslist();
        } else if (productType.equals("1")) {
            if (page == 1) {
                homeGodosAdaptre.getData().clear();
                homeGodosAdaptre.notifyDataSetChanged();
            }
            blindboxlist();
        }

    }

    /**
     * //获取周边商品列表
     */
    private void collectionclasslist() {
        String method = "methodshuniu.collection.collectionclasslist";
        String timestamp = "timestamp" + now_date;
        LogUtils.d("拼接字符串   " + format + method + sign_method + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionclasslist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        fileds.put("sort", "desc");
        Subscription subscription = APIService.Builder.getServer()
                .collectionclasslist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {
                        // A page of a tab left meanwhile is dropped.
                        if (!productType.equals("0")) {
                            return;
                        }
                        List<GoodsBean> goodsBeans = result.getData();
                        // Each item is tagged with the current tab type before it is added, which
                        // is always "0" here because of the check above.
                        for (int i = 0; i < result.getData().size(); i++) {
                            goodsBeans.get(i).setProduct_type(productType);
                        }
                        homeGodosAdaptre.addData(goodsBeans);
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 盲盒列表
     */
    private void blindboxlist() {
        String method = "methodshuniu.collection.blindboxlist";
        String timestamp = "timestamp" + now_date;
        LogUtils.d("拼接字符串   " + format + method + sign_method + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.blindboxlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "10");
        fileds.put("page", String.valueOf(page));
        fileds.put("sort", "desc");
        Subscription subscription = APIService.Builder.getServer()
                .blindboxlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean result) {
                        // Same guard as the collection list: a blind box page that arrives after a
                        // tab switch is dropped.
                        if (!productType.equals("1")) {
                            return;
                        }
                        List<GoodsBean> goodsBeans = result.getData();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Items are tagged "1" so that rows in the shared adapter carry the
                            // blind box type.
                            goodsBeans.get(i).setProduct_type(productType);
                        }
                        homeGodosAdaptre.addData(goodsBeans);
                        page++;
                    }
                });
        addSubscription(subscription);
    }

    /**
     * get首页/bannerlist
     */
    private void loadBanner() {
        // The banner request adds "type2" between timezone and ver in the signed string, which
        // keeps the alphabetical order, and sends the matching "type" field with value 2.
        String method = "methodshuniu.index.bannerlist";
        String timestamp = "timestamp" + now_date;
        String type = "type2";
        LogUtils.d("拼接字符串   " + format + method + sign_method + timestamp + timezone + ver);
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
        fileds.put("type", "2");
        Subscription subscription = APIService.Builder.getServer()
                .bannerlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<AdBean>(getActivity()) {
                    @Override
                    public void handleSuccess(List<AdBean> result) {
                        // Stored before the banner is filled so that a click can map its position
                        // back to the same ad.
                        adBeans = result;
                        banner.setDatas(result);
                    }
                });
        addSubscription(subscription);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views; a second unbind would throw, so it runs once per view.
        unbinder.unbind();
    }
}
