/*
 * Registration screen that collects a phone number, a password entered twice, an auth code and an
 * optional etTuijianrenCode value, requests an SMS code, and submits a signed registration
 * request. The register button's selected state follows whether the four required fields are
 * filled. Tapping it validates the input, asks WatchMan (initialised in onCreate) for a token and,
 * on code 200, sends the request. The auth-code button sends a signed getcode request either
 * directly or after the HuaKuaiWindow popup confirms, depending on UserManager's isSecondVerify
 * flag. Both requests sign with the shared key and common segments, and hand their subscriptions
 * to addSubscription.
 */
package com.cymedor.qlsc.core.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.loading.LoadingDialog;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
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

public class RegistActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_password_again)
    XEditText etPasswordAgain;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;
    @BindView(R.id.btn_rigister)
    TextView btnRigister;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.et_tuijianren_code)
    XEditText etTuijianrenCode;
    /**
     * Captured once per auth-code or register tap and passed along, so the timestamp inside the
     * sign and the timestamp field are always the same string.
     */
    private String now_date;
    /**
     * Created in initData and dismissed in both result handlers of register.
     */
    private LoadingDialog loadingDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding has to follow setContentView, and initViews and initEvent have to follow binding
        // because they use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        setTitle("注册");
        // The button starts unselected; the text watchers in initEvent switch it on once the
        // required fields are filled.
        btnRigister.setSelected(false);
    }


    // 公共参数，签名时以 参数名+参数值 的形式拼接
    String timezone = "timezone" + "Asia/Shanghai";
    /**
     * Each common segment is the parameter name directly followed by its value, for example
     * "format" + "json" gives "formatjson"; both signing methods splice these into their strings
     * in parameter-name order.
     */
    String format = "format" + "json";
    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once by a field initializer when the activity instance is constructed, before onCreate
     * runs, and used unchanged by both signing methods.
     */
    String key = UserManager.getInstance().getKey();

    private void initData() {
        loadingDialog = new LoadingDialog(mContext);
        // APK collection is on and sensor collection off; the init callback ignores its result
        // code and message.
        WatchManConf myconf = new WatchManConf();
        myconf.setCollectApk(true);
        myconf.setCollectSensor(false);
        WatchMan.init(this, "YOUR_WATCHMAN_PRODUCT_ID", myconf, new InitCallback() {
            @Override
            public void onResult(int code, String msg) {

            }
        });

    }

    private void initEvent() {
        // Each of the four watchers re-checks all four required fields, not only its own, so the
        // button reflects the whole form whichever field changed; etTuijianrenCode has no watcher
        // and does not affect the button.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                } else {
                    btnRigister.setSelected(false);
                }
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

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                    // The auth-code and both password watchers also set white text when the form
                    // is complete; the phone watcher only toggles the selected state, and no else
                    // branch changes the colour.
                    btnRigister.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnRigister.setSelected(false);
                }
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

                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                    btnRigister.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnRigister.setSelected(false);
                }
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
                if (!TextUtils.isEmpty(TextViewUtils.getText(etPhone)) && !TextUtils.isEmpty(TextViewUtils.getText(etAuthCode)) && !TextUtils.isEmpty(TextViewUtils.getText(etPassword)) && !TextUtils.isEmpty(TextViewUtils.getText(etPasswordAgain))) {
                    btnRigister.setSelected(true);
                    btnRigister.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnRigister.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_rigister, R.id.btn_get_auth_code, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        // AntiShake.check is keyed by view id; when it returns true the tap is dropped before any
        // branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // The timestamp is taken at tap time, before any popup, so a confirmation that
                // comes later still signs with the moment of the tap.
                now_date = DateUtils.now_date();
                // Only the exact string "0" skips the popup; any other value, including null, goes
                // through toYanzheng.
                if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
                    getAuthCode(now_date);
                } else {
                    // getCurrentFocus can return null, so the keyboard is hidden only when some
                    // view has focus.
                    if (getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    toYanzheng(now_date);
                }
                break;
            case R.id.btn_rigister:
                registerToken();
                break;
            case R.id.btn_xieyi:
                // A status of "1" opens one agreement article and any other value opens another,
                // both in WebToolsActivity with the same title and a last argument of 0.
                if (UserManager.getInstance().getStatus_check().equals("1")) {
                    WebToolsActivity.start(this, "注册协议", "http://app.example/wap/page/apparticle_detail.html?id=5", 0);
                } else {
                    WebToolsActivity.start(this, "注册协议", "http://app.example/wap/page/apparticle_detail.html?id=37", 0);
                }

                break;
        }
    }

    private void toYanzheng(String now_date) {
        // getAuthCode runs only from the popup's OK listener, so closing the popup without
        // confirming sends no request.
        new XPopup.Builder(this).asCustom(new HuaKuaiWindow(this).setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                getAuthCode(now_date);
            }
        })).show();
    }

    /**
     * Checks run in order: phone present, phone format, password present, password length,
     * confirmation present, passwords equal; the first failure shows a toast and returns before
     * any token is requested. The auth-code field is not checked here and is sent as typed.
     */
    private void registerToken() {
        now_date = DateUtils.now_date();
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        if(!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtils.showShortSafe("请输入密码");
            return;
        }
        // The length counts characters, so a seven-character password such as "abcdefg" is
        // rejected and "abcdefgh" passes.
        if (etPassword.getText().length() < 8) {
            ToastUtils.showShortSafe("密码长度不能小于8位");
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
        // The token arrives asynchronously; only code 200 goes on to register with the now_date
        // captured above, and any other code shows msg when it is non-empty, otherwise nothing.
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int code, String msg, String token) {
                if (code == 200) {
                    register(token, now_date);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortSafe(msg);
                    }
                }
            }
        });

    }

    private void register(String token, String now_date) {
        String sign;
        // The sign string is key, then the segments code, format, is_password, method, mobile,
        // password, sign_method, timestamp, timezone, ver in that order, then key again. With
        // mobile 123 and code 456 it starts key + "code456" + "formatjson" + …; token and
        // invite_mobile are sent but are not part of it.
        String method = "method" + "shuniu.user.registeruser";
        String timestamp = "timestamp" + now_date;
        String mobile = "mobile" + TextViewUtils.getText(etPhone);
        String code = "code" + TextViewUtils.getText(etAuthCode);
        String password = "password" + TextViewUtils.getText(etPassword);
        String is_password = "is_password" + TextViewUtils.getText(etPasswordAgain);


        // 签名：key + 按参数名排序拼接的参数 + key，取 MD5
        sign = RxTool.Md5(key + code + format + is_password + method + mobile + password + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);


        // The map carries bare values under their names, unlike the name-prefixed segments used
        // only to build the sign.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.registeruser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("sign", sign);
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("mobile", TextViewUtils.getText(etPhone));
        fileds.put("code", TextViewUtils.getText(etAuthCode));
        fileds.put("password", TextViewUtils.getText(etPassword));
        fileds.put("is_password", TextViewUtils.getText(etPasswordAgain));
        fileds.put("invite_mobile", TextViewUtils.getText(etTuijianrenCode));
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the handlers can show dialogs and call finish.
        Subscription subscription = APIService.Builder.getServer().registeruser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        loadingDialog.dismiss();
                        // The activity closes only after the user taps OK on the success dialog.
                        new ZQShowView(RegistActivity.this.mContext).setText("注册成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void handleFail(String msg) {
                        // Base failure handling runs first, then the loading dialog is dismissed.
                        super.handleFail(msg);
                        loadingDialog.dismiss();
                    }

                });
        // Hands the subscription to BaseActivity's addSubscription.
        addSubscription(subscription);
    }


    private void getAuthCode(String now_date) {
        String sign;
        String method = "method" + "shuniu.common.getcode";
        String timestamp = "timestamp" + now_date;
        // The format check runs before the emptiness check, so an empty field is first judged by
        // isMobileSimple.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhone))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }
        if (TextViewUtils.isEmpty(etPhone)) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        String mobile = "mobile" + TextViewUtils.getText(etPhone);
        // The type is fixed at "2" in both the signed segment and the request field.
        String type = "type" + "2";


        // Logs the signed segments in their signing order, without the key that wraps them in the
        // sign.
        LogUtils.d("拼接字符串   " + format + method + mobile + sign_method + timestamp + timezone + type + ver);
        // 签名：key + 按参数名排序拼接的参数 + key，取 MD5
        sign = RxTool.Md5(key + format + method + mobile + sign_method + timestamp + timezone + type + ver + key);
        LogUtils.d("sign  " + sign);
        // As in register, the token is sent but is not covered by the sign.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.common.getcode");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("mobile", TextViewUtils.getText(etPhone));
        fileds.put("type", "2");

        Subscription subscription = APIService.Builder.getServer().getcode(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("验证码已发送");
                        // Counts down on btnGetAuthCode for 60000 ms in 1000 ms steps, 60 ticks,
                        // and then shows the given label; failures are left to
                        // BaseObjNewSubscriber's own handling.
                        RxTool.countDown(btnGetAuthCode, 60000, 1000, "重新获取");
                    }
                });
        addSubscription(subscription);

    }


}
