/*
 * Payment screen for an order created by the generate-order step. It shows the order's price,
 * hides the payment buttons that the user's account flags switch off, and records the tapped
 * method as a pay code. When the pay button is tapped, it stamps a timestamp and calls payPre;
 * loadPayInfo, an override of BasePayActivity, then sends a signed pay-order request and converts
 * the response into a PayResultBean for toPay. onActivityResult shows a dialog for results that
 * carry a pay_result extra.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BasePayActivity;
import com.cymedor.qlsc.core.bean.PayResultBean;
import com.cymedor.qlsc.core.bean.WxPayResult;
import com.cymedor.qlsc.core.bean.order.GenerateorderBean;
import com.cymedor.qlsc.core.bean.pay.PaySignBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WCPayOrderAcyivity extends BasePayActivity {

    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.btn_yue_pay)
    TextView btnYuePay;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;

    private GenerateorderBean generateorderBean;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private String now_date;

    /**
     * The same name-plus-value fragments and key as in PlaceOrderActivity, in the same signing
     * scheme.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";

    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    String key = UserManager.getInstance().getKey();
    @BindView(R.id.btn_union)
    TextView btnUnion;
    @BindView(R.id.ll_union)
    LinearLayout ll_union;

    /**
     * initview reads this extra back under the same key.
     */
    public static void start(Context context,GenerateorderBean generateorderBean) {
        Intent starter = new Intent(context, WCPayOrderAcyivity.class);
        starter.putExtra("generateorderBean",generateorderBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wcpay_order_acyivity);
        ButterKnife.bind(this);
        initview();
        initData();
        initEvent();
    }

    private void initview() {
        setTitle("确认订单");
        generateorderBean = getSerializableExtra("generateorderBean");

        // An account flag of "0" hides that payment method, and any other value leaves it shown.
        if(UserManager.getInstance().getIs_alipay().equals("0")){
            btnAlipay.setVisibility(View.GONE);
        }
        if(UserManager.getInstance().getIs_wx_pay().equals("0")){
            btnWeChatPay.setVisibility(View.GONE);
        }
        // For union the whole ll_union container is hidden, not only the button.
        if(UserManager.getInstance().getIs_union().equals("0")){
            ll_union.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // PlaceOrderActivity sets this price from the trial order's total before starting this
        // screen.
        tvPrice.setText(String.valueOf(generateorderBean.getPrice()));
    }
    private void initEvent() {
        tvPay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // An empty pay code means no method has been tapped yet.
                if (TextUtils.isEmpty(getPayCode())) {
                    ToastUtils.showShortSafe("请选择支付方式");
                }else {
                    // now_date is set only here, so loadPayInfo must run after this tap; it reuses
                    // this value for both the signed string and the timestamp field.
                    now_date = DateUtils.now_date();

                    payPre();
                }
            }
        });
    }
    @OnClick({R.id.btn_we_chat_pay, R.id.btn_yue_pay, R.id.btn_alipay, R.id.btn_union})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true the click is ignored and the selection stays as it is.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // All four buttons are cleared before the tapped one is selected, so at most one method
        // appears selected at a time.
        btnWeChatPay.setSelected(false);
        btnYuePay.setSelected(false);
        btnAlipay.setSelected(false);
        btnUnion.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.btn_we_chat_pay:
                setPayCode("wxpay");
                break;
            case R.id.btn_yue_pay:
                setPayCode("yepay");
                break;
            case R.id.btn_union:
                setPayCode("union");
                break;
            case R.id.btn_alipay:
                setPayCode("alipay");
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadPayInfo(CharSequence password) {
        String method = "method" + "shuniu.shop.payorder";
        String timestamp = "timestamp" + now_date;
        String order_sn = "order_sn" + generateorderBean.getOrder_sn();
        String pay_type = "";

        // Pay-type codes are alipay 2, wxpay 1, yepay 3 and union 4; the map below repeats this
        // mapping so the signed and sent values match. Any other code leaves the fragment empty
        // and sends no pay_type.
        if(getPayCode().equals("alipay")){
            pay_type = "pay_type" + "2";
        }else if(getPayCode().equals("wxpay")){
            pay_type = "pay_type" + "1";
        }else if(getPayCode().equals("union")){
            pay_type = "pay_type" + "4";
        }else if(getPayCode().equals("yepay")){
            pay_type = "pay_type" + "3";
        }

        // For order_sn "A1" paid by wxpay the input is key + "formatjson" +
        // "methodshuniu.shop.payorder" + "order_snA1" + "pay_type1" + "sign_methodmd5" +
        // "timestamp…" + "timezoneAsia/Shanghai" + "ver1.0" + key, again in alphabetical name
        // order.
        String sign = RxTool.Md5(key + format + method + order_sn + pay_type + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.payorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("order_sn", generateorderBean.getOrder_sn());
        if(getPayCode().equals("alipay")){
            fileds.put("pay_type", "2");
        }else if(getPayCode().equals("wxpay")){
            fileds.put("pay_type", "1");
        }else if(getPayCode().equals("union")){
            fileds.put("pay_type", "4");
        }else if(getPayCode().equals("yepay")){
            fileds.put("pay_type", "3");
        }

        Subscription subscription = APIService.Builder.getServer()
                .payorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<PaySignBean>(mContext) {
                    @Override
                    public void handleSuccess(PaySignBean result) {

                        // Fills only the part for the chosen method: the Alipay URL, the WeChat
                        // fields copied into a WxPayResult, or the union tn; for yepay the bean is
                        // passed on empty.
                        PayResultBean payResultBean = new PayResultBean();
                        WxPayResult wxPayResult = new WxPayResult();

                        if (getPayCode().equals("alipay")) {
                            payResultBean.setAli_url(result.getAli_url());
                        } else if (getPayCode().equals("wxpay")) {
                            wxPayResult.setAppid(result.getAppid());
                            wxPayResult.setPartnerid(result.getPartnerid());
                            wxPayResult.setPrepayid(result.getPrepayId());
                            wxPayResult.setNoncestr(result.getNonceStr());
                            wxPayResult.setTimestamp(result.getTimeStamp());
                            wxPayResult.setPackageX(result.getPackageX());
                            wxPayResult.setSign(result.getSign());
                            wxPayResult.setOut_trade_no(result.getOrder_sn());
                            payResultBean.setWx_url(wxPayResult);
                        } else if (getPayCode().equals("union")) {
                            payResultBean.setTn(result.getTn());
                        } else if (getPayCode().equals("yepay")) {

                        }
                        // The password prompt is closed on both success and failure, before toPay
                        // continues the payment.
                        hideVerifyPayPwd();

                        toPay(payResultBean);
                    }
                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        hideVerifyPayPwd();
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void paySuccess(String money, String tradeNo, int payCode) {

        // Ignores its arguments and ends through payEnd, which closes the screen.
        payEnd("支付成功");
    }

    @Override
    protected void payEnd(String msg) {

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String payResult = data.getExtras().getString("pay_result");
        // The extra is expected to be success, fail or cancel in any letter case; any other value
        // leaves the dialog message empty.
        if (payResult.equalsIgnoreCase("success")) {
            msg = "支付成功！";

        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only success closes the screen; fail and cancel just dismiss the dialog, so the
                // user stays here and can pay again.
                if (payResult.equalsIgnoreCase("success")) {
                    finish();
                } else if (payResult.equalsIgnoreCase("fail")) {
                    dialog.dismiss();

                } else if (payResult.equalsIgnoreCase("cancel")) {

                    dialog.dismiss();
                }

            }
        });
        builder.create().show();

    }
}
