/*
 * Lets the user pay an order by first requesting a verification code for a chosen bank card and
 * then submitting that code. The order id comes in through the "order_ids" extra, and the card
 * comes back from BankCardActivity through onActivityResult. The two buttons drive getAuthCode and
 * submit. Each request builds a parameter map plus an MD5 sign over the key, the name-value pairs
 * and the key again, using a timestamp fixed once in initView. A successful payment opens the
 * order details, posts HUICHAO_CLOSE on the RxBus and finishes this screen.
 */
package com.cymedor.qlsc.core.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.me.wallet.BankCardActivity;
import com.cymedor.qlsc.core.ui.order.OrderInfoAcyivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.view.HuaKuaiWindow;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuiChaoPayActivity extends BaseActivity {

    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.tv_zhifu_name)
    TextView tvZhifuName;

    /**
     * bankCardBean and bankId stay null until a card is returned. btn_get_auth_code checks
     * bankCardBean to choose between opening card selection and requesting a code, so that button
     * never reaches getAuthCode without a card.
     */
    private BankCardBean bankCardBean;
    private String bankId = null;
    private String orderId;

    /**
     * Each of these four strings is a parameter name joined to its value, the form the sign is
     * computed over. The map sent to the server carries the same values separately, so a change to
     * one must be made in both places.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";

    /**
     * Read once, when the activity object is constructed before onCreate, and used as both the
     * prefix and the suffix of every sign.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * The extra key must stay "order_ids" to match the read in onCreate.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, HuiChaoPayActivity.class);
        starter.putExtra("order_ids", orderId);
        context.startActivity(starter);
    }

    /**
     * Set once in initView, so every request from this screen carries the same timestamp, both in
     * the map and inside the sign.
     */
    private String now_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_chao_pay);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_ids");
        initView();
    }

    private void initView() {
        setTitle("汇潮支付");
        now_date = DateUtils.now_date();
    }


    @OnClick({R.id.btn_get_auth_code, R.id.btn_add, R.id.ll_sel_bank_card})
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check flags this id, so a repeated tap does not start a
        // second request.
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                if (bankCardBean == null) {
                    BankCardActivity.start(this, true);
                } else {
                    // Users whose second-verify flag is "0" get the code at once; every other
                    // value, including null, must pass the popup first.
                    if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
                        getAuthCode();
                    } else {
                        // The keyboard is hidden only when some view has focus, because
                        // getCurrentFocus returns null otherwise.
                        if (getCurrentFocus() != null) {//隐藏软键盘
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        toYanzheng();
                    }
                }
                break;
            case R.id.btn_add:
                // An empty code stops here with a toast, so submit always sends a non-empty code.
                if (TextUtils.isEmpty(etAuthCode.getText())) {
                    ToastUtils.showShortSafe("请输入验证码");
                    return;
                }
                submit();
                break;
            case R.id.ll_sel_bank_card:
                // The chosen card comes back through onActivityResult.
                BankCardActivity.start(this, true);
                break;
        }
    }


    /**
     * Shows a HuaKuaiWindow popup; only its OK callback requests the code, so closing the popup
     * any other way sends nothing.
     */
    private void toYanzheng() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(new HuaKuaiWindow(this).setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                getAuthCode();
            }
        })).show();
    }

    private void submit() {

        String method = "method" + "shuniu.pay.rempaybymsg";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + orderId;
        String code = "code" + TextViewUtils.getText(etAuthCode);
        LogUtils.d("拼接字符串   " + code + format + method + order_id + sign_method + timestamp + timezone + ver);
        // The sign is the MD5 of key, then the pairs sorted by name, then key again. With order id
        // "12" and code "3456" the middle reads
        // "code3456formatjsonmethodshuniu.pay.rempaybymsgorder_id12sign_methodmd5timestamp…", so a
        // new parameter has to go in at its sorted place in this string as well.
        String sign = RxTool.Md5(key + code + format + method + order_id + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);


        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.rempaybymsg");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");

        // token and sign are sent with the request but are not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", orderId);
        fileds.put("code", TextViewUtils.getText(etAuthCode));


        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toast and the navigation have to happen.
        Subscription subscription = APIService.Builder.getServer()
                .rempaybymsg(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("支付成功");
                        // Opens the order details for the same order id, posts HUICHAO_CLOSE with
                        // an empty payload on the default RxBus, and only then finishes this
                        // screen.
                        OrderInfoAcyivity.start(HuiChaoPayActivity.this.mContext, orderId);
                        RxBus.getDefault().post(RxCodeConstants.HUICHAO_CLOSE, "");
                        finish();
                    }
                });
        addSubscription(subscription);
    }

    private void ordercallback() {

        String method = "method" + "shuniu.pay.ordercallback";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + orderId;
        String pay_types = "pay_type" + "5";
        LogUtils.d("拼接字符串   " + format + method + order_id + pay_types + sign_method + timestamp + timezone + ver);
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
        fileds.put("order_id", orderId);
        fileds.put("pay_type", "5");


        Subscription subscription = APIService.Builder.getServer()
                .ordercallback(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("支付成功");
                        OrderInfoAcyivity.start(HuiChaoPayActivity.this.mContext, orderId);
                        RxBus.getDefault().post(RxCodeConstants.HUICHAO_CLOSE, "");
                        finish();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * bank_id sorts first among the names, so for card id 7 the signed text begins key +
     * "bank_id7formatjson…".
     */
    private void getAuthCode() {
        String method = "method" + "shuniu.pay.rempaygetcode";
        String timestamp = "timestamp" + now_date;
        String order_id = "order_id" + orderId;
        String bank_id = "bank_id" + bankId;
        LogUtils.d("拼接字符串   " + bank_id + format + method + order_id + sign_method + timestamp + timezone + ver);
        String sign = RxTool.Md5(key + bank_id + format + method + order_id + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.pay.rempaygetcode");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");

        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("order_id", orderId);
        fileds.put("bank_id", bankId);


        Subscription subscription = APIService.Builder.getServer()
                .rempaygetcode(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // Success only shows a toast; the user then types the code and presses
                        // btn_add, which leads to submit.
                        ToastUtils.showShort("验证码发送成功");
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Any request code is accepted; only RESULT_OK with non-null data replaces the selected card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // The card comes back as a Serializable under the "data" extra. Its id feeds
            // getAuthCode and its bank number is shown in tvZhifuName.
            bankCardBean = (BankCardBean) data.getSerializableExtra("data");
            bankId = bankCardBean.getId();
            tvZhifuName.setText(bankCardBean.getBank_no());
        }
    }
}
