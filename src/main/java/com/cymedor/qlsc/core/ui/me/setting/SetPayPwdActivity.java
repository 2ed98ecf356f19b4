/*
 * Lets the signed-in user set a payment password, or change it when UserManager reports one
 * already exists, after entering an SMS code sent to the stored phone number. initViews picks the
 * title and hints from isSetPayPwd. The get-code button either requests the code at once or first
 * shows the HuaKuaiWindow popup, depending on getIsSecondVerify. submit posts the passwords and
 * the code. Both requests build a parameter map and an MD5 signature from the same name-value
 * pairs, and each refreshes now_date first so the signed timestamp equals the one sent. After a
 * successful submit the password is marked as set, and the screen closes once the dialog is
 * confirmed.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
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

public class SetPayPwdActivity extends BaseActivity {

    /**
     * etPwd is bound to the et_new_phone view; in change mode its hint asks for the old payment
     * password.
     */
    @BindView(R.id.et_new_phone)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;
    /**
     * Timestamp shared by the signature string and the request map; it is reset at the start of
     * each request so both carry the same value.
     */
    private String now_date;

    /**
     * These four hold each parameter name already joined to its value, which is the form the
     * signature concatenates; the map sends the bare values, so a change here must be matched in
     * the put calls.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";

    /**
     * Signing key read once, when the activity object is constructed; it is placed at both ends of
     * every signature string.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The same isSetPayPwd flag later makes submit send type 2 instead of 1, so the labels and
        // the request stay in step.
        if (UserManager.getInstance().isSetPayPwd()) {
            setTitle("修改支付密码");
            etPwd.setHint("请输入旧支付密码");
            etPwdAgain.setHint("请确认新支付密码");
        } else {
            setTitle("设置支付密码");
            etPwd.setHint("请输入支付密码");
            etPwdAgain.setHint("请确认支付密码");
        }

        tvPhone.setText("需要验证手机号：" + UserManager.getInstance().getPhone());
    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true, the click is treated as a repeat on this id and
        // ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only the exact value "0" skips the extra check; any other value, including null,
                // goes through toYanzheng first.
                if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
                    getAuthCode();
                } else {
                    //需要验证
                    if (getCurrentFocus() != null)
                        ((InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SetPayPwdActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden just before the popup opens; getAuthCode runs only
                    // from the popup's OK listener.
                    toYanzheng();
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Shows HuaKuaiWindow through XPopup; the code request is sent only when its OK listener
     * fires.
     */
    private void toYanzheng() {
        new XPopup.Builder(this).asCustom(new HuaKuaiWindow(this).setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                getAuthCode();
            }
        })).show();
    }


    /**
     * Requests an SMS code of type 5 for the stored phone. The signature is key + "formatjson" +
     * "methodshuniu.common.getcode" + "mobile" + phone + "sign_methodmd5" + "timestamp" + now_date
     * + "timezoneAsia/Shanghai" + "type5" + "ver1.0" + key, so the names are in alphabetical
     * order. token and sign are sent but are not part of the signed string.
     */
    private void getAuthCode() {
        now_date = DateUtils.now_date();

        String method = "method" + "shuniu.common.getcode";
        String timestamp = "timestamp" + now_date;

        String mobile = "mobile" + UserManager.getInstance().getPhone();
        String type = "type" + "5";

        //参数按名称排序拼接，首尾加 key 后取 MD5 作为签名
        String sign = RxTool.Md5(key + format + method + mobile + sign_method + timestamp + timezone + type + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.common.getcode");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("mobile", UserManager.getInstance().getPhone());
        fileds.put("type", "5");

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the toast and the button countdown run on the UI thread.
        Subscription subscription = APIService.Builder.getServer().getcode(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("验证码已发送");
                        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on the
                        // get-code button.
                        RxTool.countDown(tvGetCode, 60000L, 1000L, "重新获取");
                    }
                });

        addSubscription(subscription);
    }


    /**
     * Returns early if either password field is empty, in which case isEmptyWithToast shows its
     * own message, or if the code is empty. Otherwise it signs and posts the request.
     */
    public void submit() {
        if (TextViewUtils.isEmptyWithToast(etPwd, etPwdAgain)) {
            return;
        }
        if (TextViewUtils.isEmpty(etAuthCode)) {
            ToastUtils.showLongSafe("请输入验证码");
            return;
        }

        // Refreshed here so this request's signature and map use a new timestamp, not the one from
        // getAuthCode.
        now_date = DateUtils.now_date();

        String method = "method" + "shuniu.user.setpaypwd";
        String timestamp = "timestamp" + now_date;

        String code = "code" + TextViewUtils.getText(etAuthCode);
        String pay_password = "pay_password" + TextViewUtils.getText(etPwd);
        String pay_password2 = "pay_password2" + TextViewUtils.getText(etPwdAgain);
        // type is used twice: as "type2" or "type1" inside the signature, and as "2" or "1" in the
        // map below. Both branches test the same flag, so the two agree.
        String type = "";
        if (UserManager.getInstance().isSetPayPwd()) {
            type = "type2";
        } else {
            type = "type1";
        }

        //参数按名称排序拼接，首尾加 key 后取 MD5 作为签名
        String sign = RxTool.Md5(key + code + format + method + pay_password + pay_password2 + sign_method + timestamp + timezone + type + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.user.setpaypwd");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("code", TextViewUtils.getText(etAuthCode));
        fileds.put("pay_password", TextViewUtils.getText(etPwd));
        fileds.put("pay_password2", TextViewUtils.getText(etPwdAgain));

        if (UserManager.getInstance().isSetPayPwd()) {
            fileds.put("type", "2");
        } else {
            fileds.put("type", "1");
        }


        Subscription subscription = APIService.Builder.getServer().setpaypwd(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The flag is set as soon as the server reports success, before the dialog
                        // shows; SettingActivity.onStart reads it to relabel its row.
                        UserManager.getInstance().setPayPwd(true);

                        new ZQShowView(SetPayPwdActivity.this.mContext).setText("操作成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                UserManager.getInstance().setPayPwd(true);
                                // The screen closes only when the dialog's OK is pressed.
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }


}
