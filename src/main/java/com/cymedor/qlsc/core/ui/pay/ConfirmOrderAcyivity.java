/*
 * Shows the goods of one order and takes it through payment by a single channel the user picks.
 * Channel buttons are hidden by flags read from UserManager. A tap on a channel stores a pay code.
 * The pay button checks that a code and the agreement are set, stamps now_date and calls payPre.
 * loadPayInfo, overriding the base pay activity, sends a signed server request or opens an
 * external page for that code, and passes the results to toPay. paySuccess and onActivityResult
 * both lead to payEnd, which reports the order and its pay type back to the server, signed with
 * the same now_date.
 */
package com.cymedor.qlsc.core.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.core.bean.pay.WxPaySignBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.order.OrderInfoAcyivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.vondear.rxtool.RxTool;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 确认订单
 */

public class ConfirmOrderAcyivity extends BasePayActivity {


    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @BindView(R.id.tv_cb_check)
    TextView tvCbCheck;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_yue_pay)
    TextView btnYuePay;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;

    /**
     * ll_union and ll_huichao wrap whole channel rows, so initView hides these containers rather
     * than single buttons.
     */
    @BindView(R.id.ll_union)
    LinearLayout ll_union;
    @BindView(R.id.ll_huichao)
    LinearLayout ll_huichao;
    @BindView(R.id.btn_alipayhuichao)
    TextView btn_alipayhuichao;
    @BindView(R.id.btn_huichao)
    TextView btn_huichao;

    @BindView(R.id.btn_union)
    TextView btnUnion;

    /**
     * Result panel, shown after a payment is handed to another app or screen; its btn_ok leads to
     * the order detail page.
     */
    @BindView(R.id.ll_poster)
    LinearLayout ll_poster;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    /**
     * The extra key must match the "makeOrderBean" key that initView reads back, or makeOrderBean
     * stays unset and initView fails on its first use of it.
     */
    public static void start(Context context, MakeOrderBean makeOrderBean) {
        Intent starter = new Intent(context, ConfirmOrderAcyivity.class);
        starter.putExtra("makeOrderBean", makeOrderBean);
        context.startActivity(starter);
    }


    /**
     * Set once in initView; every request and the result panel take the order id from it.
     */
    private MakeOrderBean makeOrderBean;
    /**
     * Set only when the pay button passes its checks. Every request, payEnd included, sends it as
     * the timestamp field and signs the same value, so a later payEnd call reuses the time of the
     * pay tap, not the time of the callback.
     */
    private String now_date;//当前时间

    /**
     * These four strings are already name+value pairs in the form the sign string needs; for
     * example, timezone matches the sent field timezone=Asia/Shanghai as "timezoneAsia/Shanghai".
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity object is built; it goes at both ends of every MD5 sign string
     * and into the huichaozfb page URL.
     */
    String key = UserManager.getInstance().getKey();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // ButterKnife must bind first, because initView touches the bound views; initView must run
        // before initData, because it loads makeOrderBean.
        initView();
        initData();
        initEvent();
    }

    private void initView() {

        setTitle("确认订单");

        makeOrderBean = getSerializableExtra("makeOrderBean");

        // A flag of "0" hides that channel; the getter results are compared with equals, so a null
        // flag would throw here. No channel starts selected, so the pay code stays empty until a
        // visible button is tapped.
        if (UserManager.getInstance().getIs_alipay().equals("0")) {
            btnAlipay.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().getIs_wx_pay().equals("0")) {
            btnWeChatPay.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().getIs_ye_pay().equals("0")) {
            btnYuePay.setVisibility(View.GONE);
        } else {
            // Even with balance pay enabled for the user, an order of type "1" hides it.
            if (makeOrderBean.getGoods().getOrder_type().equals("1")) {//该订单类型不能用余额
                btnYuePay.setVisibility(View.GONE);
            }
        }
        if (UserManager.getInstance().getIs_union().equals("0")) {
            ll_union.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().getQuick_pay().equals("0")) {
            ll_huichao.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().getHc_zfb().equals("0")) {
            btn_alipayhuichao.setVisibility(View.GONE);
        }

    }

    private void initData() {

        ImageLoadUitls.loadImage(ivGoodsImg, makeOrderBean.getGoods().getThumb());
        tvGoodsName.setText(makeOrderBean.getGoods().getGoods_name());
        // Shows the money string as received, only prefixed with the yuan sign.
        tvGoodsNumber.setText("￥" + makeOrderBean.getGoods().getMoney());
    }

    private void initEvent() {

        // Any HUICHAO_CLOSE event on the bus closes this screen. The subscription is kept with
        // addSubscription, like the request subscriptions below.
        Subscription closeSubscription = RxBus.getDefault().toObservable(RxCodeConstants.HUICHAO_CLOSE, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        finish();
                    }
                });
        addSubscription(closeSubscription);

        tvPay.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Checks run in order: a channel first, then the agreement box; only when both
                // pass is now_date stamped, before payPre, so all later signatures share that
                // time.
                if (TextUtils.isEmpty(getPayCode())) {
                    ToastUtils.showShortSafe("请选择支付方式");
                    return;
                }
                if (!cbCheckAll.isChecked()) {
                    ToastUtils.showShortSafe("请勾选服务协议");
                    return;
                }
                now_date = DateUtils.now_date();
                payPre();
            }
        });

        tvXieyi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WebToolsActivity.start(ConfirmOrderAcyivity.this, "服务协议", "http://" + "shop.example/wap/page/apparticle_detail.html?id=2", 0);
            }
        });
        // The label next to the checkbox flips its state, so a tap on the text counts as a tap on
        // the box.
        tvCbCheck.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (cbCheckAll.isChecked()) {
                    cbCheckAll.setChecked(false);
                } else {
                    cbCheckAll.setChecked(true);
                }
            }
        });

        // Hides the result panel, opens the order detail for this order id and closes this screen.
        btn_ok.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ll_poster.setVisibility(View.GONE);

                OrderInfoAcyivity.start(mContext, makeOrderBean.getOrder_id());
                finish();

            }
        });
    }

    @OnClick({R.id.btn_yue_pay, R.id.btn_we_chat_pay, R.id.btn_alipay, R.id.btn_union, R.id.btn_alipayhuichao, R.id.btn_huichao})
    public void onViewClicked(View view) {
        // AntiShake.check is keyed by view id and returns true for a tap it rejects, which then
        // changes nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Clearing all six buttons before selecting the tapped one keeps exactly one channel
        // highlighted.
        btnWeChatPay.setSelected(false);
        btnYuePay.setSelected(false);
        btnAlipay.setSelected(false);
        btnUnion.setSelected(false);
        btn_alipayhuichao.setSelected(false);
        btn_huichao.setSelected(false);
        view.setSelected(true);
        // Maps the tapped button to the pay code that loadPayInfo and payEnd compare against; for
        // example, btn_union gives "union".
        switch (view.getId()) {
            case R.id.btn_yue_pay:
                setPayCode("yepay");
                break;
            case R.id.btn_we_chat_pay:// 微信
                setPayCode("wxpay");
                break;
            case R.id.btn_alipay:
                setPayCode("alipay");
                break;
            case R.id.btn_union:
                setPayCode("union");
                break;
            case R.id.btn_alipayhuichao:
                setPayCode("huichaozfb");
                break;
            case R.id.btn_huichao:
                setPayCode("huichao");
                break;
        }
    }


    /**
     * 按所选支付方式发起支付
     */
    @Override
    protected void loadPayInfo(CharSequence password) {

        // Four codes go through a signed server request; "huichao" opens HuiChaoPayActivity with
        // only the order id, and "huichaozfb" opens a web page through the Alipay app. An empty
        // code matches no branch and does nothing.
        if (getPayCode().equals("wxpay")) {
            getwxpaysign();
        } else if (getPayCode().equals("alipay")) {
            getalipaysign();
        } else if (getPayCode().equals("yepay")) {
            balancepay(password);
        } else if (getPayCode().equals("union")) {
            getadapaysign();
        } else if (getPayCode().equals("huichao")) {
            HuiChaoPayActivity.start(mContext, makeOrderBean.getOrder_id());
        } else if (getPayCode().equals("huichaozfb")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The page URL carries the order id, the user token and the key as query values.
                String url = "https://shop.example/wap/page/remzfbpay.html?order_id=" + makeOrderBean.getOrder_id() + "&token=" + UserManager.getInstance().getToken() + "&keyval=" + key;
                // The whole page URL is encoded as UTF-8 so it can travel as one query value
                // inside the outer alipays link.
                url = URLEncoder.encode(url, "UTF-8");

                Uri uri = Uri.parse("alipays://platformapi/startApp?appId=20000067&url=" + url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                // If no app handles the alipays scheme, startActivity throws and the catch below
                // shows the install prompt. The result panel is shown only after the start
                // succeeds.
                startActivity(intent);
                showPayResultPanel();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortSafe("请先安装支付宝APP");
            }
        }

    }

    /**
     * Balance pay is the only request that signs and sends the pay password. On success the
     * server's PayResultBean goes to toPay unchanged; on both success and failure the password
     * prompt is hidden.
     */
    private void balancepay(CharSequence password) {
        String method = "method" + "shuniu.pay.balancepay";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + makeOrderBean.getOrder_id();
        String pay_password = "pay_password" + password.toString();

        // Pairs are signed in alphabetical name order between two copies of the key; for order 12
        // the string is key + "formatjson" + "methodshuniu.pay.balancepay" + "order_id12" +
        // "pay_password" + password + "sign_methodmd5" + "timestamp" + now_date +
        // "timezoneAsia/Shanghai" + "ver1.0" + key. The token and sign fields are sent but not
        // signed.
        String sign = RxTool.Md5(key + format + method + order_id + pay_password + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // 6 is only the initial capacity; the map takes ten entries here and HashMap grows as
        // needed.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.balancepay");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", makeOrderBean.getOrder_id());
        fileds.put("pay_password", password.toString());

        Subscription subscription = APIService.Builder.getServer()
                .balancepay(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<PayResultBean>() {

                    @Override
                    public void handleSuccess(PayResultBean result) {
                        hideVerifyPayPwd();
                        toPay(result);
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        hideVerifyPayPwd();
                    }
                });

        addSubscription(subscription);
    }


    /***
     * 银联支付	shuniu.pay.getadapaysign
     */
    private void getadapaysign() {
        String method = "method" + "shuniu.pay.getadapaysign";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + makeOrderBean.getOrder_id();

        // Same scheme as balancepay, minus the password pair.
        String sign = RxTool.Md5(key + format + method + order_id + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.getadapaysign");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", makeOrderBean.getOrder_id());

        Subscription subscription = APIService.Builder.getServer()
                .getadapaysign(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<PayResultBean>() {

                    @Override
                    public void handleSuccess(PayResultBean result) {

                        // Only the tn value is copied into a fresh PayResultBean before it reaches
                        // toPay; the panel is then shown for the user to go on to the order.
                        PayResultBean payResultBean = new PayResultBean();
                        payResultBean.setTn(result.getTn());
                        hideVerifyPayPwd();
                        toPay(payResultBean);
                        showPayResultPanel();
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        hideVerifyPayPwd();
                    }
                });

        addSubscription(subscription);
    }


    /**
     * 微信支付签名	shuniu.pay.getwxpaysign
     */
    private void getwxpaysign() {
        String method = "method" + "shuniu.pay.getwxpaysign";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + makeOrderBean.getOrder_id();

        // Same sign string as the union request, with this method name in the method pair.
        String sign = RxTool.Md5(key + format + method + order_id + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.getwxpaysign");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", makeOrderBean.getOrder_id());

        Subscription subscription = APIService.Builder.getServer()
                .getwxpaysign(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<WxPaySignBean>() {

                    @Override
                    public void handleSuccess(WxPaySignBean result) {
                        // Copies each field of the sign response into a WxPayResult. out_trade_no
                        // is taken from the response's order_sn, and the result is carried to
                        // toPay in the wx_url slot.
                        PayResultBean payResultBean = new PayResultBean();
                        WxPayResult wxPayResult = new WxPayResult();
                        wxPayResult.setAppid(result.getData().getAppid());
                        wxPayResult.setPartnerid(result.getData().getPartnerid());
                        wxPayResult.setPrepayid(result.getData().getPrepayId());
                        wxPayResult.setNoncestr(result.getData().getNonceStr());
                        wxPayResult.setTimestamp(result.getData().getTimeStamp());
                        wxPayResult.setPackageX(result.getData().getPackageX());
                        wxPayResult.setSign(result.getData().getSign());
                        wxPayResult.setOut_trade_no(result.getData().getOrder_sn());
                        payResultBean.setWx_url(wxPayResult);
                        hideVerifyPayPwd();
                        toPay(payResultBean);
                        showPayResultPanel();
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        hideVerifyPayPwd();
                    }
                });

        addSubscription(subscription);
    }

    /**
     * 支付宝支付签名	shuniu.pay.getalipaysign
     */
    private void getalipaysign() {
        String method = "method" + "shuniu.pay.getalipaysign";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + makeOrderBean.getOrder_id();

        // Same sign scheme as the other non-balance requests.
        String sign = RxTool.Md5(key + format + method + order_id + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.getalipaysign");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", makeOrderBean.getOrder_id());


        Subscription subscription = APIService.Builder.getServer()
                .getalipaysign(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {

                    @Override
                    public void handleSuccess(String result) {

                        PayResultBean payResultBean = new PayResultBean();
                        // The response body string itself is passed to toPay as ali_url.
                        payResultBean.setAli_url(result);

                        hideVerifyPayPwd();
                        toPay(payResultBean);
                        showPayResultPanel();
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        hideVerifyPayPwd();
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Shown after a handoff to another payment flow, so the user can reach the order through
     * btn_ok.
     */
    private void showPayResultPanel() {
        ll_poster.setVisibility(View.VISIBLE);
    }

    @Override
    protected void paySuccess(String money, String tradeNo, int payCode) {
        payEnd("");

    }

    /**
     * 支付方式回调	shuniu.pay.ordercallback
     *
     * @param msg
     */
    @Override
    protected void payEnd(String msg) {
        //1= 微信 2=支付宝 3=余额 4=银联
        String pay_type = "";
        // Pay type codes: wxpay gives 1, alipay 2, yepay 3 and union 4. The huichao codes match
        // none of them, so pay_type stays empty; it is still sent, and the signed pair is then
        // just "pay_type".
        if (getPayCode().equals("wxpay")) {
            pay_type = "1";
        } else if (getPayCode().equals("alipay")) {
            pay_type = "2";
        } else if (getPayCode().equals("yepay")) {
            pay_type = "3";
        } else if (getPayCode().equals("union")) {
            pay_type = "4";
        }
        String method = "method" + "shuniu.pay.ordercallback";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + makeOrderBean.getOrder_id();
        String pay_types = "pay_type" + pay_type;

        // Same alphabetical scheme, with pay_type placed between order_id and sign_method.
        String sign = RxTool.Md5(key + format + method + order_id + pay_types + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.ordercallback");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", makeOrderBean.getOrder_id());
        fileds.put("pay_type", pay_type);


        Subscription subscription = APIService.Builder.getServer()
                .ordercallback(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {

                    @Override
                    public void handleSuccess(String result) {
                        // Only balance pay ends here with a toast and finish; the other channels
                        // stay on this screen, where the result panel offers btn_ok.
                        if (getPayCode().equals("yepay")) {
                            ToastUtils.showShort("购买成功");
                            finish();
                        }
                    }
                });

        addSubscription(subscription);

    }


    /***
     * 处理银联手机支付控件返回的支付结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Returns early when no Intent comes back or it has no pay_result extra, so the lookups
        // below always find a value.
        if (data == null || data.getStringExtra("pay_result") == null) {
            return;
        }

        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
        } else if (payResult.equalsIgnoreCase("fail")) {
        } else if (payResult.equalsIgnoreCase("cancel")) {
        }
        // Only "success", in any letter case, reports the order back through payEnd; "fail" and
        // "cancel" report nothing.
        if (payResult.equalsIgnoreCase("success")) {
            payEnd("");
        }
    }


}
