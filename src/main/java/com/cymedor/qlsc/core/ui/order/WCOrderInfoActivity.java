/*
 * Shows one shop order's details, fetched by the order_sn in the launching Intent, with one action
 * button whose effect depends on the order's state. onCreate binds views, installs the button
 * listener and requests the detail. The response is kept in wcOrderInfoBean and drawn by
 * setWCOrderInfoView. A click either hands the order to the payment screen and closes this one, or
 * sends a status change and reloads the detail on success. Both requests use the same
 * signed-parameter scheme and share the key, format, version and timezone fields.
 */
package com.cymedor.qlsc.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.order.GenerateorderBean;
import com.cymedor.qlsc.core.bean.order.NewWCOrderInfoBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.mall.WCPayOrderAcyivity;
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

public class WCOrderInfoActivity extends BaseActivity {

    @BindView(R.id.tv_order_status_cn)
    TextView tv_order_status_cn;
    @BindView(R.id.tv_order_status_type)
    TextView tv_order_status_type;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.iv_goods_img)
    ImageView iv_goods_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_buy_number)
    TextView tv_buy_number;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    private String order_sn = "";

    /**
     * onCreate reads the order number back under this same extra name.
     */
    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, WCOrderInfoActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wcorder_info);
        // Binding must come before initlistener(), which sets a listener on a bound view.
        ButterKnife.bind(this);
        order_sn = getIntent().getStringExtra("order_sn");
        initView();
        initlistener();

        // The detail is fetched only here and after a successful status change, not on every
        // resume.
        loadOrderInfo();
    }

    private void initView() {
        setTitle("订单详情");
    }

    private void initlistener() {
        tv_order_status_type.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // These branches mirror setWCOrderInfoView. The button gets a label only for
                // pay_status "1", or for pay_status "2" with order_status "2".
                if (wcOrderInfoBean.getPay_status().equals("1")) {
                    GenerateorderBean generateorderBean = new GenerateorderBean();
                    // The payment screen receives only the price (goods_total_price) and the
                    // order_sn, packed in a GenerateorderBean.
                    generateorderBean.setPrice(wcOrderInfoBean.getGoods_total_price());
                    generateorderBean.setOrder_sn(wcOrderInfoBean.getOrder_sn());
                    WCPayOrderAcyivity.start(mContext, generateorderBean);
                    // finish() removes this screen, so leaving the payment screen does not return
                    // here.
                    finish();
                } else if (wcOrderInfoBean.getOrder_status().equals("2")){
                    changeorderstatus();
                }
            }
        });
    }

    private void changeorderstatus() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.shop.changeorderstatus";
        String timestamp = "timestamp" + now_date;
        String order_sns = "order_sn" + order_sn;
        // The sign input is the key, then name+value pairs in alphabetical name order with no
        // separators (format, method, order_sn, sign_method, timestamp, timezone, ver), then the
        // key again, hashed with MD5. For order_sn "A1" the middle reads
        // "...methodshuniu.shop.changeorderstatusorder_snA1sign_methodmd5timestamp...". token is
        // sent but not signed.
        String sign = RxTool.Md5(key + format + method + order_sns + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.shop.changeorderstatus");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_sn", order_sn);
        Subscription subscription = APIService.Builder.getServer().changeorderstatus(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShortSafe("确认成功！");
                        // Reloads the detail so the status label and button reflect the changed
                        // state.
                        loadOrderInfo();
                    }
                });
        addSubscription(subscription);
    }

    private String now_date;
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Initialized when the activity object is created, so the key is whatever UserManager held at
     * that moment.
     */
    String key = UserManager.getInstance().getKey();

    private void loadOrderInfo() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.shop.orderdetail";
        String timestamp = "timestamp" + now_date;
        String order_sns = "order_sn" + order_sn;
        // Same signing order as changeorderstatus(), differing only in the method value. now_date
        // is stored first so the signed timestamp equals the one sent.
        String sign = RxTool.Md5(key + format + method + order_sns + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.shop.orderdetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_sn", order_sn);
        Subscription subscription = APIService.Builder.getServer().orderdetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewWCOrderInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(NewWCOrderInfoBean result) {
                        setWCOrderInfoView(result);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Latest detail response, read by the button listener; it stays null until the first load
     * succeeds.
     */
    private NewWCOrderInfoBean wcOrderInfoBean;

    /**
     * Only the listed code pairs change the status label and the button row. An unlisted
     * pay_status, or pay_status "2" with an unlisted order_status, leaves both as they were, while
     * the remaining fields are still filled.
     */
    private void setWCOrderInfoView(NewWCOrderInfoBean result) {
        wcOrderInfoBean = result;
        if (result.getPay_status().equals("1")) {
            tv_order_status_cn.setText("待付款");
            rl_bottom.setVisibility(View.VISIBLE);
            tv_order_status_type.setText("去支付");
        } else if (result.getPay_status().equals("2")) {
            if (result.getOrder_status().equals("1")) {
                tv_order_status_cn.setText("待发货");
                rl_bottom.setVisibility(View.GONE);
            } else if (result.getOrder_status().equals("2")) {
                tv_order_status_cn.setText("待收货");
                rl_bottom.setVisibility(View.VISIBLE);
                tv_order_status_type.setText("确认收货");
            } else if (result.getOrder_status().equals("3")) {
                tv_order_status_cn.setText("已完成");
                rl_bottom.setVisibility(View.GONE);
            } else if (result.getOrder_status().equals("4")) {
                tv_order_status_cn.setText("已取消");
                rl_bottom.setVisibility(View.GONE);
            }
        } else if (result.getPay_status().equals("3")) {
            tv_order_status_cn.setText("退款中");
            rl_bottom.setVisibility(View.GONE);
        } else if (result.getPay_status().equals("4")) {
            tv_order_status_cn.setText("退款完成");
            rl_bottom.setVisibility(View.GONE);
        }


        ImageLoadUitls.loadHeaderImage(iv_goods_img, result.getGoods_img());
        tv_goods_name.setText(result.getGoods_name());
        tv_buy_number.setText("购买数量：" + result.getNum());
        tv_price.setText("支付金额：￥" + result.getGoods_total_price());
        tv_order_no.setText(result.getOrder_sn());
        tv_create_time.setText(result.getCreate_time());
        tv_name.setText(result.getAddress_detail().getName());
        tv_phone.setText(result.getAddress_detail().getMobile());
        // The four address parts from getAddress_detail() are joined after the label with no
        // separator between them.
        tv_address.setText("地址：" + result.getAddress_detail().getProvince_id_text()
                + result.getAddress_detail().getCity_id_text()
                + result.getAddress_detail().getCountry_id_text()
                + result.getAddress_detail().getAddress());

        tv_freight.setText("￥"+result.getFreight_fee());
        // Both price views show goods_total_price; the freight is shown separately and not added
        // to either.
        tv_price2.setText(result.getGoods_total_price());
    }
}
