/*
 * Password-reset screen: the user enters a mobile number, requests a verification code, then types
 * the code and the new password twice and submits. Four text watchers keep the submit view
 * selected only while all four fields are non-empty. The code request goes out at once when
 * getIsSecondVerify returns "0"; otherwise it waits for the HuaKuaiWindow popup's OK callback.
 * Both requests are signed as MD5 over key, the alphabetically ordered name-value pieces, and key
 * again. The same values are sent in a field map on an IO thread, and results are handled on the
 * main thread.
 */
package com.cymedor.qlsc.core.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.cymedor.customeview.widgets.XEditText;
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
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码
 */

public class ForgotPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_password_again)
    XEditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    private String now_date;
    /**
     * Name and value are joined with no separator, e.g. "format" + "json" gives "formatjson".
     * These are used only as pieces of the signature strings.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Captured when the activity object is constructed, before onCreate runs.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);

        // Must come after setContentView because binding looks up views in the content layout, and
        // initEvent needs those fields to be non-null.
        ButterKnife.bind(this);
        initViews();
        initEvent();

    }

    private void initViews() {
        setTitle("");
    }

    /**
     * All four watchers run the same check, so editing any field re-evaluates the whole form.
     * Selected state is only visual: a tap on btn_ok still reaches findPwd, which does its own
     * validation.
     */
    private void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with phone, code and first password filled but the confirmation empty,
                // this gives setSelected(false). Typing one character into the confirmation makes
                // it true.
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) &&
                        !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else btnOk.setSelected(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) &&
                        !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else btnOk.setSelected(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) &&
                        !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else btnOk.setSelected(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) &&
                        !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnOk.setSelected(true);
                } else btnOk.setSelected(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_get_auth_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        // The click is dropped when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // Only the exact string "0" sends the code request directly. Any other value, null
                // included, goes through the popup first.
                if ("0".equals(UserManager.getInstance().getIsSecondVerify()))
                    getAuthCode();
                else {
                    // getCurrentFocus returns null when nothing in the window has focus, and its
                    // window token is needed to hide the keyboard.
                    if (getCurrentFocus() != null)
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    toYanzheng();
                }

                break;
            case R.id.btn_ok:
                findPwd();
                break;
        }
    }

    /**
     * getAuthCode runs only when the HuaKuaiWindow calls its OK listener.
     */
    private void toYanzheng() {
        new XPopup.Builder(this)
                .asCustom(new HuaKuaiWindow(this)
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                getAuthCode();
                            }
                        }))
                .show();
    }

    /**
     * Validation stops at the first failing check and shows a toast. The order is: phone present,
     * phone format, password length, password present, confirmation present, passwords equal.
     * Example: "abc12345" (8 characters) passes the length check, while "abc1234" shows the length
     * toast.
     */
    private void findPwd() {

        // Each submission takes a fresh timestamp, so a retry is signed with a new time.
        now_date = DateUtils.now_date();
        // 判断数据的合法性
        if (TextViewUtils.isEmptyWithToast(etPhone)) return;
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }
        if (etPassword.getText().length() < 8) {
            ToastUtils.showShortSafe("密码长度不能小于8位");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPasswordAgain.getText())) {
            ToastUtils.showShortSafe("请确认密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShortSafe("两次输入的密码不一致");
            return;
        }

        String method = "method" + "shuniu.user.forgetpwd";
        String timestamp = "timestamp" + now_date;
        String mobile = "mobile" + etPhone.getText().toString();
        String code = "code" + TextViewUtils.getText(etAuthCode);
        String password = "password" + TextViewUtils.getText(etPassword);
        String is_password = "is_password" + TextViewUtils.getText(etPasswordAgain);
        // Pieces go in alphabetical order of name between two copies of key: code, format,
        // is_password, method, mobile, password, sign_method, timestamp, timezone, ver. Token is
        // sent but not signed.
        String sign = RxTool.Md5(key + code + format + is_password + method + mobile + password + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.forgetpwd");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("mobile", TextViewUtils.getText(etPhone));
        fileds.put("code", TextViewUtils.getText(etAuthCode));
        fileds.put("password", TextViewUtils.getText(etPassword));
        fileds.put("is_password", TextViewUtils.getText(etPasswordAgain));

        Subscription subscription = APIService.Builder.getServer()
                .forgetpwd(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {

                    @Override
                    public void handleSuccess(String result) {
                        // On success a dialog is shown, and the activity finishes only when the
                        // user confirms it. Failure handling is left to BaseObjNewSubscriber.
                        new ZQShowView(mContext)
                                .setText("密码找回成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {


        // The timestamp is taken before validation, but it is only used if the phone checks pass.
        now_date = DateUtils.now_date();

        String method = "method" + "shuniu.common.getcode";
        String timestamp = "timestamp" + now_date;
        // If this check fails, nothing is sent and the button countdown does not start.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmptyWithToast(etPhone)) return;
        String mobile = "mobile" + etPhone.getText().toString();
        // The same type value goes into the signed piece and the field map, and the two must
        // match.
        String type = "type" + "5";
        // Signed pieces in name order are format, method, mobile, sign_method, timestamp,
        // timezone, type, ver, with key on both sides.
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
        fileds.put("mobile", etPhone.getText().toString());
        fileds.put("type", "5");

        Subscription subscription = APIService.Builder.getServer().getcode(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("验证码已发送");
                        // The countdown starts only after the server reports success. It runs for
                        // 60 * 1000 = 60000 ms in 1000 ms steps, i.e. 60 ticks, on the code button
                        // with the given label.
                        RxTool.countDown(btnGetAuthCode, 60 * 1000, 1000, "重新获取");
                    }
                });
        addSubscription(subscription);
    }
}
