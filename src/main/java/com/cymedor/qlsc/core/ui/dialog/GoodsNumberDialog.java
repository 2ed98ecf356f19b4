/*
 * Shows a bottom sheet that pages through a server list of items for one goods id, sorted by price
 * or by number and optionally filtered by status, and reports the tapped item's id to a CallBack.
 * setData must supply the id before the first show, because onCreate sends the first request. Each
 * sort, filter, refresh or load-more action refreshes the timestamp and calls loadGoodsNumber,
 * which signs and sends the request. The reply fills three summary views and adds a page of rows
 * to the adapter, with page and lastFileds as the state shared across calls.
 */
package com.cymedor.qlsc.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cymedor.qlsc.core.adapter.goods.GoodsNumberAdapter;
import com.cymedor.qlsc.core.bean.goods.CollectionListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsNumberDialog extends Dialog {

    private CallBack callBack;

    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }

    /**
     * The item-click path always passes an empty string as the price argument.
     */
    public interface CallBack {
        void onNumber(String id, String price);
    }

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.btn_accepet)
    CheckBox btnAccepet;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_userhave)
    TextView tv_userhave;
    @BindView(R.id.tv_js_num)
    TextView tv_js_num;

    GoodsNumberAdapter goodsNumberAdapter = null;
    /**
     * Next page to request; sort, filter and refresh set it to 1, and only an accepted answer
     * advances it, so load more asks for the page after the last one shown.
     */
    int page=1;

    private String sort = "asc";  //排序  desc  asc
    /**
     * Sent as "status": "2" while the checkbox is checked, empty when unchecked; it starts as "2".
     */
    private String isConsignment="2";
    private String goodsId;
    private String sort_field="consignment_price";  //  价格排序     collection_no 编号排序
    /**
     * Timestamp both sent and signed; it is re-read before each load so every request carries a
     * fresh one.
     */
    private String now_date;
    /**
     * The last request sent. An answer to an earlier one, overtaken by a sort or filter change, is
     * dropped.
     */
    private Map<String, String> lastFileds;

    /**
     * Each of these holds a parameter name joined to its value, the form the signature string is
     * built from; they must stay equal to the plain values put in the request map.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the dialog is constructed and placed at both ends of the signed string.
     */
    String key = UserManager.getInstance().getKey();


    public GoodsNumberDialog(Context context) {
        super(context, R.style.BottomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_goods_number, null);

        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        // The width is the full display width; measure(0, 0) passes UNSPECIFIED specs, so the
        // height is the content's natural height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9.0f;

        dialogWindow.setAttributes(lp);

        initViews();
        initData();
        initEvent();

        // The timestamp must be set before the first load, since it is part of the signature.
        now_date= DateUtils.now_date();

        loadGoodsNumber(goodsId);

    }


    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));

        // The price sort starts selected, matching the default sort_field.
        tvPrice.setSelected(true);
        tvNumber.setSelected(false);
    }

    private void initData() {

        goodsNumberAdapter = new GoodsNumberAdapter();
        listContent.setAdapter(goodsNumberAdapter);
    }

    private void initEvent() {
        tvNumber.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                now_date= DateUtils.now_date();
                tvNumber.setSelected(true);
                tvPrice.setSelected(false);
                // A number sort always restarts ascending, and the page reset makes the answer
                // replace the list rather than extend it.
                sort_field="collection_no";
                sort="asc";
                page=1;

                loadGoodsNumber(goodsId);
            }
        });

        tvPrice.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                now_date= DateUtils.now_date();
                tvNumber.setSelected(false);
                tvPrice.setSelected(true);
                sort_field="consignment_price";
                // Each price tap flips the direction; from the default "asc" the first tap
                // requests "desc".
                if (sort.equals("asc")){
                    sort="desc";
                }else {
                    sort="asc";
                }
                page=1;

                loadGoodsNumber(goodsId);
            }
        });

        ivDismiss.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                now_date= DateUtils.now_date();
                dismiss();
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is left as is, so the request asks for the page after the last accepted
                // one.
                now_date= DateUtils.now_date();
                loadGoodsNumber(goodsId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                now_date= DateUtils.now_date();
                page=1;
                loadGoodsNumber(goodsId);
            }
        });

        goodsNumberAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                callBack.onNumber(goodsNumberAdapter.getData().get(position).getId(),"");
            }
        });

        btnAccepet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                now_date= DateUtils.now_date();
                if (isChecked){
                    isConsignment="2";
                    LogUtils.d("寄售中1111");
                }else{
                    isConsignment="";
                    LogUtils.d("寄售中22222");
                }
                page=1;
                loadGoodsNumber(goodsId);
            }
        });
    }

    public void setData(String goodsId) {
        this.goodsId = goodsId;
    }

    private void loadGoodsNumber(String goodsId) {

        String method="method"+"shuniu.collection.collectionlist";
        String timestamp="timestamp"+now_date;
        String collection_class_id="collection_class_id"+goodsId;
        //md5 转换
        String sign = RxTool.Md5(key + collection_class_id + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  "+sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.collectionlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("collection_class_id", goodsId);
        fileds.put("sort_field", sort_field);
        fileds.put("sort", sort);
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");
        fileds.put("status", isConsignment);
        // Marks this map as the newest request; the reply handler compares against it by
        // reference.
        lastFileds = fileds;

        APIService.Builder.getServer().collectionlist(fileds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionListBean>(refresh) {
                    @Override
                    public void handleSuccess(CollectionListBean result) {
                        // An answer whose map has been replaced by a later call is dropped before
                        // it touches the counts, page or list. For example, if the number tab is
                        // tapped before the price answer arrives, only the number answer is shown.
                        if (fileds != lastFileds) {
                            return;
                        }
                        tv_total_num.setText(result.getCensus().getTotal_num());
                        tv_userhave.setText(result.getCensus().getUserhave());
                        tv_js_num.setText(result.getCensus().getJs_num());
                        // Page 1 means a fresh list, so the old rows are cleared first. For
                        // example, a refresh sets page to 1, this answer clears the rows, page
                        // becomes 2, and the next load more requests page 2.
                        if (page==1){
                            goodsNumberAdapter.getData().clear();
                            goodsNumberAdapter.notifyDataSetChanged();
                        }
                        page++;
                        List<CollectionListBean.ListBean.DataBean> list=result.getList().getData();
                        for (int i=0;i<goodsNumberAdapter.getData().size();i++){
                            for (int j=0;j<list.size();j++){
                                if (goodsNumberAdapter.getData().get(i).equals(list.get(j))){
                                    list.remove(j);
                                }
                            }
                        }


                        // The new rows go after the existing ones.
                        goodsNumberAdapter.addData(list);
                    }
                });
    }

    @Override
    public void show() {
        super.show();
    }
}
