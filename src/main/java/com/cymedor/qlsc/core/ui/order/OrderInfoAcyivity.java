/*
 * Shows one collection order's details, fetched by the id passed in the starting intent, and
 * offers cancel and pay actions. onCreate reads the id in initView before loadOrderInfo sends it,
 * and onRestart reloads, so returning to the screen refreshes the data. loadOrderInfo stores the
 * reply in infoBean, which the pay click later reads to build the order for ConfirmOrderAcyivity.
 * Both requests sign the same way: the key, the name+value pairs in name order, then the key
 * again, sent through APIService with the reply handled on the main thread.
 */
package com.cymedor.qlsc.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.order.OrderInfoStatesAdapter;
import com.cymedor.qlsc.core.bean.order.CollectionorderdetailsBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderGoodsBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.pay.ConfirmOrderAcyivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderInfoAcyivity extends BaseActivity {

    @BindView(R.id.list_context)
    RecyclerView listContext;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_goods_context)
    TextView tvGoodsContext;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_order_on)
    TextView tvOrderOn;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_states)
    TextView tvStates;
    @BindView(R.id.tv_pay_type_text)
    TextView tv_pay_type_text;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_order_type_text)
    TextView tv_order_type_text;
    /**
     * Read from the "order_id" extra in initView and sent as the "id" field by both requests; it
     * stays null if the extra is missing.
     */
    private String orderId = null;
    private OrderInfoStatesAdapter orderInfoStatesAdapter = null;
    /**
     * Null until the first successful load; the pay click dereferences it, so paying relies on a
     * loaded order.
     */
    private CollectionorderdetailsBean infoBean = null;

    /**
     * Each string holds a parameter name joined to its value, e.g. "ver" + "1.0" gives "ver1.0",
     * ready for the sign input.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();
    /**
     * Shared by the sign and the map inside one request and reset at the start of each request.
     */
    private String now_date;

    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, OrderInfoAcyivity.class);
        starter.putExtra("order_id", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadOrderInfo();
    }

    /**
     * Reloads when the user comes back to this screen, e.g. from the payment screen, so status and
     * buttons reflect the latest order state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadOrderInfo();
    }

    private void initView() {
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        listContext.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        orderInfoStatesAdapter = new OrderInfoStatesAdapter();
        listContext.setAdapter(orderInfoStatesAdapter);
    }

    private void initEvent() {

        tv_no.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancelorder();
            }
        });

        // Builds a MakeOrderBean with the order id and a goods entry copied from infoBean (image,
        // name, order type, price), opens the confirm screen and closes this one.
        tv_pay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MakeOrderBean bean = new MakeOrderBean();
                MakeOrderGoodsBean makeOrderGoodsBean = new MakeOrderGoodsBean();
                makeOrderGoodsBean.setThumb(infoBean.getCollection_class_img());
                makeOrderGoodsBean.setGoods_name(infoBean.getCollection_name());
                makeOrderGoodsBean.setOrder_type(infoBean.getOrder_type());
                makeOrderGoodsBean.setMoney(infoBean.getPrice());
                bean.setGoods(makeOrderGoodsBean);
                bean.setOrder_id(infoBean.getId());
                ConfirmOrderAcyivity.start(mContext, bean);
                finish();
            }
        });
    }

    /**
     * Sends the cancel request for orderId; on success it shows "取消成功" (cancelled) and closes the
     * screen.
     */
    private void cancelorder() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.collection.cancelorder";
        String timestamp = "timestamp" + now_date;
        // For order id "42" this is "id42"; it sits between the format and method pairs because
        // the names are hashed in alphabetical order.
        String id = "id" + orderId;
        // MD5 over the name+value pairs in name order, wrapped in the key
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign " + " " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.collection.cancelorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", orderId);
        Subscription subscription = APIService.Builder.getServer().cancelorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                       ToastUtils.showShort("取消成功");
                        finish();
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Fetches the order by orderId and fills every text view from the reply; it runs both at
     * creation and on each restart.
     */
    private void loadOrderInfo() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.user.collectionorder.collectionorderdetails";
        String timestamp = "timestamp" + now_date;
        String id = "id" + orderId;
        // MD5 over the name+value pairs in name order, wrapped in the key
        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign " + " " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collectionorder.collectionorderdetails");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", orderId);
        Subscription subscription = APIService.Builder.getServer().collectionorderdetails(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<CollectionorderdetailsBean>(mContext) {
                    @Override
                    public void handleSuccess(CollectionorderdetailsBean result) {
                        infoBean = result;
                        tvStates.setText(result.getPay_status_text());
                        ImageLoadUitls.loadHeaderImage(ivGoodsImg, result.getCollection_class_img());

                        // Order type "3" shows only the name; any other type appends the number,
                        // e.g. name "Cat" and number "12" give "Cat #12".
                        if (result.getOrder_type().equals("3")) {
                            tvGoodsName.setText(result.getCollection_name());
                        } else {
                            tvGoodsName.setText(result.getCollection_name() + " #" + result.getCollection_no());
                        }
                        tvOrderPrice.setText(result.getPrice());
                        tvOrderOn.setText(result.getOrder_sn());
                        tv_pay_type_text.setText(result.getPay_type_text());
                        tv_create_time.setText(result.getCreate_time());
                        tv_pay_time.setText(result.getPay_date());
                        tv_order_type_text.setText(result.getOrder_type_text());
                        // Only pay status "1" changes ll_pay, making it visible; other statuses
                        // leave its visibility as it was.
                        if (result.getPay_status().equals("1")){
                            ll_pay.setVisibility(View.VISIBLE);
                        }

                    }
                });
        addSubscription(subscription);
    }
}
