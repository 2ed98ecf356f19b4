/*
 * Shows a two-column, paged grid of consignment listings from a signed API call, filtered by
 * either an author or a collection class. onActivityCreated sets the request timestamp and the
 * grid, attaches the list adapter and refresh listener, and requests the first page. It then
 * fetches both option lists in the background. Tapping a filter label opens a drop-down popup over
 * the matching option list. Choosing an option records the filter type and id, clears the grid and
 * reloads from page 1. The fields page, type, author_id and collection_class_id are shared state
 * that loadData reads on every request.
 */
package com.cymedor.qlsc.core.ui.market;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cymedor.qlsc.core.adapter.CoditionAdapter;
import com.cymedor.qlsc.core.adapter.CoditionGoodsAdapter;
import com.cymedor.qlsc.core.adapter.market.ConsignmentGoodsAdapter;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsignmentFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;
    @BindView(R.id.tv_zuozhe)
    TextView tv_zuozhe;
    @BindView(R.id.tv_goods)
    TextView tv_goods;

    private ConsignmentOrderBean consignmentOrderBean;
    /**
     * Next page to request: starts at 1, advances only after a successful load, and is reset to 1
     * on refresh or when a new filter is chosen.
     */
    private int page = 1;
    /**
     * Holds a Location ordinal. The popup is full height only when this equals BOTTOM, and both
     * label clicks set it to TOP.
     */
    private int from = 0;


    Unbinder unbinder;
    /**
     * The id of the chosen author or collection class; loadData sends only the one that matches
     * type, and sends the other as an empty string.
     */
    private String author_id;
    private String collection_class_id;
    /**
     * Option lists stay null until their request succeeds, and initPop returns early while they
     * are null.
     */
    private List<JishouTypeListBean> jishouzuozheListBean;
    private List<JishouTypeListBean> jishougoodsListBean;
    ConsignmentGoodsAdapter consignmentGoodsAdapter = null;
    private View noDataView = null;
    private PopupWindow popupWindow;
    private CoditionAdapter coditionAdapter = null;
    private CoditionGoodsAdapter coditionGoodsAdapter = null;
    /**
     * Active filter: "" for none, "goods" for collection class or "zuozhe" for author. loadData
     * adds filter parameters only for the last two.
     */
    private String type = "";
    /**
     * Set once in initView and reused by every request built here, both inside the signed string
     * and as the timestamp parameter.
     */
    private String now_date;
    /**
     * Each signing constant is a parameter name joined directly to its value, and the value
     * matches the plain value put in the request map.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read from UserManager when the fragment object is constructed, not again for each request.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ConsignmentFragment newInstance() {
        Bundle args = new Bundle();
        ConsignmentFragment fragment = new ConsignmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_consignment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields, which every step in onActivityCreated uses.
        unbinder = ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because it sets now_date, which loadData and both option
        // requests sign with. initData must come before loadData because the success callback
        // appends to the adapter that initData creates.
        initView();
        initData();
        loadData();
        initlistener();
        // Option lists load in parallel with the first page, so until they arrive, tapping a
        // filter label does nothing.
        getauthor();
        getallgoods();

    }

    private void initlistener() {
        //作者选择
        tv_zuozhe.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // TOP makes initPop build a wrap-content popup instead of a full-height one.
                from = Location.TOP.ordinal();
                initPop(jishouzuozheListBean,"zuozhe");
            }
        });
        //藏品选择
        tv_goods.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                from = Location.TOP.ordinal();
                initPop(jishougoodsListBean,"goods");
            }
        });
    }


    //藏品列表获取
    private void getallgoods() {
        String method = "methodshuniu.collection.getclassselectdata";
        String timestamp = "timestamp" + now_date;
        // Signature input is key, then each name-value pair in alphabetical name order (format,
        // method, sign_method, timestamp, timezone, ver), then key again. The token is sent but is
        // not part of the signature.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.getclassselectdata");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        // The request runs on an IO thread and delivers its result on the main thread, where the
        // list is stored for initPop to read.
        Subscription subscription = APIService.Builder.getServer().getclassselectdata(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<JishouTypeListBean>(getActivity()) {

                    @Override
                    public void handleSuccess(List<JishouTypeListBean> result) {
                        jishougoodsListBean = result;


                    }
                });
        addSubscription(subscription);
    }

    //作者列表获取
    private void getauthor() {
        // Same signing and parameters as getallgoods, differing only in the method name; the
        // result fills the author list.
        String method = "methodshuniu.collection.getauthorselectdata";
        String timestamp = "timestamp" + now_date;
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.getauthorselectdata");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        Subscription subscription = APIService.Builder.getServer().getauthorselectdata(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseLisNewtSubscriber<JishouTypeListBean>(getActivity()) {

                    @Override
                    public void handleSuccess(List<JishouTypeListBean> result) {
                        jishouzuozheListBean = result;


                    }
                });
        addSubscription(subscription);
    }

    private void initView() {
        now_date = DateUtils.now_date();
        // Two columns per row; the popup's option grid uses the same span.
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initData() {
        consignmentGoodsAdapter = new ConsignmentGoodsAdapter();
        listContent.setAdapter(consignmentGoodsAdapter);
        // The adapter shows this view when it has no rows, for example before the first page
        // arrives or when a filter matches nothing.
        noDataView = QuickAdapterUtils.newInstance().getNodataView(getActivity());
        consignmentGoodsAdapter.setEmptyView(noDataView);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page value, so it continues after the last page that
                // loaded successfully.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before page is reset, so page 1 of the fresh load is not
                // appended after the stale rows.
                consignmentGoodsAdapter.getData().clear();
                consignmentGoodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();
            }
        });
        consignmentGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded since
                // the last clear.
                GoodsInfoActivity.start(mContext, consignmentGoodsAdapter.getData().get(position).getId(), "1");
            }
        });
    }

    private void loadData() {
        String method = "methodshuniu.collection.consignment.consignmentlist";
        String timestamp = "timestamp" + now_date;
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
        // Ascending sort is sent on every request, whatever the filter.
        fileds.put("sort","asc");
        // Example: after choosing an author whose id is 7, type is "zuozhe", so the request sends
        // collection_class_id "" and author_id "7". With type "", neither key is sent.
        if(type.equals("goods")){
            //来判断是选的作者还是藏品
            fileds.put("collection_class_id",collection_class_id);
            fileds.put("author_id","");

        }else if (type.equals("zuozhe")){
            fileds.put("collection_class_id","");
            fileds.put("author_id",author_id);

        }
        // Example: after a refresh and two successful loads, the next load-more sends page=3 with
        // page_size=10.
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");

        Subscription subscription = APIService.Builder.getServer().consignmentlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<ConsignmentOrderBean>(refrensh) {
                    @Override
                    public void handleSuccess(ConsignmentOrderBean result) {
                        consignmentOrderBean = result;
                        // Incrementing only on success means a failed load is retried with the
                        // same page number.
                        page++;
                        // addData appends, so pages accumulate. Refresh and filter changes clear
                        // the data first to start over.
                        consignmentGoodsAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in onCreateView. Calling it twice throws, because the
        // binding clears its target on the first call.
        unbinder.unbind();
    }


    //下拉选项
    public enum Location {
        /**
         * Only the ordinals are used, compared against from in initPop.
         */
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * 显示上方下拉列表
     *
     * @param list
     */
    private void initPop(List<JishouTypeListBean> list, String type) {
        // Nothing to choose from until the option list has arrived.
        if (list == null) {
            return;
        }
        // The view and both adapters are created fresh on every call, so no selection state
        // carries over from a previous popup.
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_mall_top, null);
        RecyclerView list_content = popupWindowView.findViewById(R.id.list_content);
        list_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Both adapters are created and get click listeners below, but only the one that matches
        // type is attached to the grid.
        coditionGoodsAdapter = new CoditionGoodsAdapter();
        coditionAdapter = new CoditionAdapter();
        if(type.equals("goods")){
            coditionGoodsAdapter.getData().clear();
            list_content.setAdapter(coditionGoodsAdapter);
            coditionGoodsAdapter.addData(list);
        }else if (type.equals("zuozhe")){
            coditionAdapter.getData().clear();
            list_content.setAdapter(coditionAdapter);
            coditionAdapter.addData(list);
        }


        // The final true makes the popup focusable. A BOTTOM origin fills the screen; any other
        // value wraps the option grid's height.
        if (Location.BOTTOM.ordinal() == from) {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        } else {
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //  设置背景色为透明
        popupWindow.setBackgroundDrawable(dw);
        // Anchoring below ll_pop places the list under the filter labels.
        popupWindow.showAsDropDown(ll_pop);
        //设置阴影
        backgroundAlpha(0.5f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());


        // Touches that reach the popup's root view close it. Returning false leaves the event
        // unconsumed.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        coditionGoodsAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing a collection class resets the author label and reloads from page 1.
                // author_id keeps its old value but is not sent while type is "goods".
                // The filter type switches only when an option is chosen.
                ConsignmentFragment.this.type="goods";
                collection_class_id = coditionGoodsAdapter.getItem(position).getId();
                tv_goods.setText(coditionGoodsAdapter.getItem(position).getName());
                tv_zuozhe.setText("选择作者");
                popupWindow.dismiss();
                consignmentGoodsAdapter.getData().clear();
                consignmentGoodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();


            }
        });
        coditionAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Mirrors the collection-class handler. It selects an author, resets the
                // collection label and reloads from page 1. collection_class_id keeps its old
                // value but is sent empty while type is "zuozhe".
                ConsignmentFragment.this.type="zuozhe";
                author_id = coditionAdapter.getItem(position).getId();
                tv_zuozhe.setText(coditionAdapter.getItem(position).getName());
                tv_goods.setText("选择藏品");
                popupWindow.dismiss();
                consignmentGoodsAdapter.getData().clear();
                consignmentGoodsAdapter.notifyDataSetChanged();
                page = 1;
                loadData();



            }
        });
    }


    /**
     * Changes the alpha of the host activity's whole window, so it needs the fragment to be
     * attached to an activity. initPop sets 0.5 while the popup shows, and dismissal restores 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity however the popup closes: an outside touch, a touch on its root, or an
     * option pick.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
