/*
 * Base activity that lets a screen pick a payment method and then sends the payment to Alipay,
 * WeChat Pay, UnionPay or an in-app balance flow. The chosen method is kept in payCode, which is
 * set by the bottom-sheet listener or by setPayCode. payPre either opens the password keypad for
 * balance payments or calls the subclass's loadPayInfo at once, and the subclass passes the server
 * response to toPay. Success is reported through paySuccess, from the Alipay listener or from a
 * WeChat response posted on EventBus, and through payEnd for the balance flow.
 */
package com.cymedor.qlsc.base.ui;

import android.os.Bundle;

import com.cymedor.customeview.apppay.OnCallBack;
import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.cymedor.customeview.zqdialog.impl.OnItemClickListener;
import com.cymedor.qlsc.alipay.AliPayThread;
import com.cymedor.qlsc.alipay.AlipayHander;
import com.cymedor.qlsc.alipay.OnAlipayListener;
import com.cymedor.qlsc.alipay.PayResult;
import com.cymedor.qlsc.config.Constants;
import com.cymedor.qlsc.core.bean.PayResultBean;
import com.cymedor.qlsc.core.bean.WxPayResult;
import com.cymedor.qlsc.uspay.AppInnerPay;
import com.cymedor.qlsc.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity extends BaseActivity {

    //微信的
    private WxPayResult wxPayResult = null;
    private IWXAPI api = null;
    /**
     * Empty until a method is chosen; with an empty code, payPre goes straight to loadPayInfo and
     * toPay matches no case and does nothing.
     */
    private String payCode = "";
    /**
     * Created by whichever pop method runs first and then reused for later calls.
     */
    private ZQAlertBottomView<String> payWayView;
    private String payMoney;
    protected PasswordKeypad passwordKeypad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册微信
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);
        // Registration lets wxPayCallBack receive WeChat responses posted on the default bus;
        // onDestroy unregisters so the destroyed activity is no longer a subscriber.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ////可选择支付方式
    protected void popSelPayWay() {
        List<String> payList = new ArrayList<>();
        payList.add("支付宝");
        payList.add("微信");
        payList.add("余额");
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<String>(this);
            payWayView.setItemsText(payList);
            payWayView.setItemClickListener(payWayListener);
        }
        payWayView.show();
    }

    //可选择支付方式,去掉余额选项
    protected void popSelPayWayNoYuE() {
        List<String> payList = new ArrayList<>();
        payList.add("支付宝");
        payList.add("微信");
        if (payWayView == null) {
            payWayView = new ZQAlertBottomView<String>(this);
            payWayView.setItemsText(payList);
            payWayView.setItemClickListener(payWayListener);
        }
        payWayView.show();
    }

    protected OnItemClickListener<String> payWayListener = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String item, int position) {
            // The hook runs before payCode is updated, so getPayCode() inside it still returns the
            // previous choice; the position argument carries the new one.
            onPayWaySelEnd(item, position);
            // Positions follow the item order in the pop methods: 0 Alipay, 1 WeChat, 2 balance;
            // any other position leaves payCode unchanged.
            switch (position) {
                case 0:
                    payCode = "alipay";
                    break;
                case 1:
                    payCode = "wxpay";
                    break;
                case 2:
                    payCode = "yepay";
                    break;
                default:
                    break;
            }
        }
    };

    //支付方式选定之后，处理事件
    protected void onPayWaySelEnd(String item, int position) {

    }

    //看是否到验证支付密码这步，没有则直接跳付款调方法
    protected void payPre() {
        // Only the balance method asks for the pay password, which reaches loadPayInfo through the
        // keypad callback; the other methods call it with an empty password.
        if ("yepay".equals(payCode)) {
            verifyPayPwd();
        } else {
            loadPayInfo("");
        }
    }

    //根据支付方式发起支付
    protected void toPay(PayResultBean result) {
        // The "union" case is reached only when a subclass sets it through setPayCode, because the
        // selection listener never produces it.
        switch (payCode) {
            case "alipay":
                alipay(result.getAli_url());
                break;
            case "wxpay":
                // Kept in the field because weChatPay reads it from there and wxPayCallBack later
                // needs its out_trade_no.
                wxPayResult = result.getWx_url();
                weChatPay();
                break;
            case "union":
                unionpay(result.getTn());
                break;
            case "yepay":
                // The balance method opens no third-party app, so completion is reported directly
                // through payEnd.
                payEnd("支付完成");
                break;
            default:break;

        }
    }

    private void unionpay(String tn) {
        // The UnionPay SDK is started only when its wallet app is installed; otherwise the user
        // gets a toast and no payment starts.
        if(UPPayAssistEx.checkWalletInstalled(mContext)){
            String mode = "00";
            UPPayAssistEx.startPay(mContext, null, null, tn, mode);
        }else{
            ToastUtils.showShortSafe("请先安装云闪付APP");
        }

    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    //隐藏支付框
    protected void hideVerifyPayPwd() {
        if (passwordKeypad != null)
            passwordKeypad.dismiss();
    }

    //支付失败
    protected void payError(String msg) {
        // Errors go to the keypad while it is shown, and to a toast otherwise.
        if (passwordKeypad != null && passwordKeypad.isAdded()) {
            passwordKeypad.setPasswordState(false, msg);
        } else {
            ToastUtils.showShortSafe(msg);
        }
    }

    //显示支付密码
    private void verifyPayPwd() {
        // The returned keypad is kept so payError and hideVerifyPayPwd can reach it; a completed
        // input goes to loadPayInfo, and onPasswordCorrectly closes the keypad and reports payEnd.
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                loadPayInfo(password);
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }

            @Override
            public void onForgetPassword() {

            }
        });
    }

    //支付完成回调
    protected abstract void payEnd(String s);

    //请求支付接口回调
    protected abstract void loadPayInfo(CharSequence password);

    //支付成功回调
    protected abstract void paySuccess(String payMoney, String orderCode, int payType);

    //微信的支付
    private void weChatPay() {
        // Returns without sending anything when toPay received no WeChat data.
        if (wxPayResult == null) {
            return;
        }
        // Each request field is copied as received from the server's WeChat result.
        PayReq req = new PayReq();
        req.appId = wxPayResult.getAppid();
        req.partnerId = wxPayResult.getPartnerid();
        req.prepayId = wxPayResult.getPrepayid();
        req.nonceStr = wxPayResult.getNoncestr();
        req.timeStamp = wxPayResult.getTimestamp();
        req.packageValue = wxPayResult.getPackageX();
        req.sign = wxPayResult.getSign();

        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(BaseResp baseResp) {
        // Only an ERR_OK response while wxPayResult is set counts as success; payType 2 marks
        // WeChat, as 1 marks the Alipay path.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && wxPayResult != null) {
            paySuccess(payMoney, wxPayResult.getOut_trade_no(), 2);
        }
    }

    //支付宝
    private void alipay(final String aliUrl) {
        // AliPayThread is started as a separate thread; on success the listener passes the total
        // amount and trade number from the alipay_trade_app_pay_response part of the result to
        // paySuccess with payType 1.
        AliPayThread aliPayThread = new AliPayThread(this, aliUrl, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                paySuccess(payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
                        payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(), 1);
            }
        }));
        aliPayThread.start();
    }
}
