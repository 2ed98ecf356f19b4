/*
 * A login screen that signs the user in with either phone plus password or phone plus verification
 * code. The `type` field picks the mode, and a toggle button flips it along with which input group
 * is visible. Each server call signs its parameters: an MD5 of the key, then each signed parameter
 * as name followed by value in ascending name order, then the key again. The plain values and that
 * sign go in a map through APIService. Click handlers stamp now_date before a request so the
 * signed timestamp and the sent one agree. After either login succeeds, UserManager is updated,
 * the JPush registration id is sent, and the screen closes.
 */
package com.cymedor.qlsc.core.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lxj.xpopup.XPopup;
import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userin.LoginNewResultBean;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.SimpleTextWatcher;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.view.HuaKuaiWindow;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_titlex)
    TextView tvTitlex;
    @BindView(R.id.btn_yzm_logor)
    TextView btnYzmLogor;
    @BindView(R.id.ly_logo)
    LinearLayout lyLogo;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_forget_pwd)
    TextView btnForgetPwd;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.et_phone_code)
    XEditText etPhoneCode;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    /**
     * Login mode: "1" means phone plus password (lyLogo shown), "2" means phone plus code (lyCode
     * shown); text watchers and the login click both branch on it.
     */
    private String type = "1";
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_password)
    XEditText etPassword;
    /**
     * Shared timestamp read by loginCode, loginSubmit and getAuthCode, so it must be set before
     * any of them runs; each is used both inside the sign and as the "timestamp" map value.
     */
    private String now_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initViews and initEvent, which touch bound views.
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    /**
     * These hold a parameter name already joined to its value, ready to drop into a sign string;
     * the value part must stay equal to what the request maps put under the same name, e.g.
     * "timezone" + "Asia/Shanghai" here versus "Asia/Shanghai" in the map.
     */
    String timezone = "timezoneAsia/Shanghai";//时区

    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once by the field initializer when the activity instance is built, so a key changed in
     * UserManager afterwards is not seen by this screen.
     */
    String key = UserManager.getInstance().getKey();

    @OnClick({R.id.btn_forget_pwd, R.id.btn_get_auth_code, R.id.btn_login, R.id.btn_register, R.id.btn_yzm_logor, R.id.iv_backs})
    public void onViewClicked(View view) {
        // A repeated click on the same id within AntiShake's window returns here and does nothing.
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.btn_forget_pwd:
                toActivity(ForgotPwdActivity.class);
                break;
            case R.id.btn_get_auth_code:
                // Stamped before branching so the popup path, which calls getAuthCode later, still
                // signs with the time of this click.
                now_date = DateUtils.now_date();
                // Only the exact string "0" skips the popup; any other value, including an
                // unexpected one, goes through toYanzheng.
                if ("0".equals(UserManager.getInstance().getIsSecondVerify())) {
                    getAuthCode();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus, so the check keeps
                    // getWindowToken from being called on null.
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    toYanzheng();
                }
                break;
            case R.id.btn_login:
                now_date = DateUtils.now_date();
                if (type.equals("1")) {
                    if (!RxRegTool.isMobileSimple(etPhone.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        ToastUtils.showShortSafe("请输入密码");
                        return;
                    }
                    loginSubmit();
                } else {
                    // Code mode checks emptiness, then phone format, then the code, stopping at
                    // the first failure with its own toast.
                    if (TextUtils.isEmpty(etPhoneCode.getText())) {
                        ToastUtils.showShortSafe("请输入手机号");
                        return;
                    }
                    if (!RxRegTool.isMobileSimple(etPhoneCode.getText().toString())) {
                        ToastUtils.showShortSafe("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(etAuthCode.getText())) {
                        ToastUtils.showShortSafe("请输入验证码");
                        return;
                    }
                    loginCode();
                }
                break;
            case R.id.btn_register:
                toActivity(RegistActivity.class);
                break;
            case R.id.btn_yzm_logor:
                if (TextViewUtils.getText(btnYzmLogor).equals("验证码登录")) {
                    type = "2";
                    tvTitlex.setText("请输入手机号，验证码用于登录");
                    btnYzmLogor.setText("密码登录");
                    lyLogo.setVisibility(View.GONE);
                    lyCode.setVisibility(View.VISIBLE);
                } else {
                    type = "1";
                    tvTitlex.setText("请输入账号，密码用于登录");
                    btnYzmLogor.setText("验证码登录");

                    lyLogo.setVisibility(View.VISIBLE);
                    lyCode.setVisibility(View.GONE);
                }

                // Both pairs are re-evaluated after a switch because each watcher only changes
                // btnLogin when its own mode is active; e.g. typing a password while in mode "2"
                // leaves the button untouched until this block runs on switching back to "1".
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;
        }
    }

    private void toYanzheng() {
        // getAuthCode runs only when the HuaKuaiWindow popup fires its OK listener, so no code
        // request is sent if the popup is closed another way.
        new XPopup.Builder(this)
                .asCustom(
                        new HuaKuaiWindow(this).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                getAuthCode();
                            }
                        }))
                .show();
    }

    private void initViews() {
        // Hides the soft keyboard when the screen opens.
        RxKeyboardTool.hideSoftInput(this);


    }

    //    /shuniu.user.codeloginuser
    private void loginCode() {
        // Signed names in ascending order are code, format, method, mobile, sign_method,
        // timestamp, timezone, ver; with code "1234" the segment is "code1234". Token and sign are
        // sent but not part of the signed string.
        String method = "method" + "shuniu.user.codeloginuser";
        String timestamp = "timestamp" + now_date;
        String mobile = "mobile" + etPhoneCode.getText().toString();
        String code = "code" + etAuthCode.getText().toString();

//拼接参数升序排序：key+顺序排列的参数+key

        String sign = RxTool.Md5(key + code + format + method + mobile + sign_method + timestamp + timezone + ver + key);


        LogUtils.d("sign  " + sign);

        // Values here are unprefixed and must match the suffixes in the sign string, or the sign
        // no longer corresponds to what is sent.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.codeloginuser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("sign", sign);
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("mobile", etPhoneCode.getText().toString());
        fileds.put("code", etAuthCode.getText().toString());

        // The request runs on an IO thread and the subscriber is called on the main thread, so
        // loginSuccess can touch views and finish the activity.
        final Subscription subscription = APIService.Builder.getServer().codeloginuser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<LoginNewResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginNewResultBean result) {
                        loginSuccess(result);
                    }
                });
        // Handed to BaseActivity so the request is tracked alongside the activity's other
        // subscriptions.
        addSubscription(subscription);
    }


    /**
     * 账号登录
     */
    private void loginSubmit() {
        // Signed order here is format, method, mobile, password, sign_method, timestamp, timezone,
        // ver; password "abc" contributes "passwordabc" between the mobile and sign_method
        // segments.
        String method = "method" + "shuniu.user.loginuser";
        String timestamp = "timestamp" + now_date;
        String mobile = "mobile" + etPhone.getText().toString();
        String password = "password" + etPassword.getText().toString();
//拼接参数升序排序：key+顺序排列的参数+key

        String sign = RxTool.Md5(key + format + method + mobile + password + sign_method + timestamp + timezone + ver + key);


        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.loginuser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("mobile", etPhone.getText().toString());
        fileds.put("password", etPassword.getText().toString());

        final Subscription subscription = APIService.Builder.getServer().loginuser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<LoginNewResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginNewResultBean result) {
                        loginSuccess(result);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Shared by both login paths.
     */
    private void loginSuccess(LoginNewResultBean result) {
        ToastUtils.showShortSafe("登录成功");
        JPushInterface.getRegistrationID(mContext);
        // Fired before finish; its response callback does nothing, so the login flow does not wait
        // for it.
        registerjpush();
        UserManager.getInstance().setLogin(true);
        UserManager.getInstance().setPhone(result.getMobile());
        // Real-name flag is true only when is_real is exactly "1".
        UserManager.getInstance().setSmrz(result.getIs_real().equals("1"));
        finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);

    }

    private void registerjpush() {
        // Takes a fresh timestamp because it is reached from a success callback, not a click, so
        // the click-time now_date could be stale.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.user.registerjpush";
        String timestamp = "timestamp" + now_date;
        // The registration id is fetched here for the sign and again for the map; both reads must
        // return the same value for the sign to match.
        String jpush_id = "jpush_id" + JPushInterface.getRegistrationID(mContext);
//拼接参数升序排序：key+顺序排列的参数+key

        String sign = RxTool.Md5(key + format + jpush_id + method + sign_method + timestamp + timezone + ver + key);


        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.registerjpush");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("jpush_id", JPushInterface.getRegistrationID(mContext));//极光标识

        final Subscription subscription = APIService.Builder.getServer().registerjpush(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {


                    }
                });
        addSubscription(subscription);
    }

    private void initEvent() {

        // Phone and password each have a watcher so the button state follows whichever of the pair
        // changes; this one reacts after the edit is applied.
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });
        // Same rule as the phone watcher: selected and white text only when both fields are
        // non-empty in mode "1", otherwise deselected; text color is not reset on deselect.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhone)) || TextUtils.isEmpty(TextViewUtils.getText(etPassword))) {
                    if (type.equals("1")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("1")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Code-mode counterpart: the button follows etPhoneCode and etAuthCode only while type is
        // "2".
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the etPhoneCode watcher so an edit to either field re-checks the pair.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(TextViewUtils.getText(etPhoneCode)) || TextUtils.isEmpty(TextViewUtils.getText(etAuthCode))) {
                    if (type.equals("2")) {
                        btnLogin.setSelected(false);
                    }
                } else {
                    if (type.equals("2")) {
                        btnLogin.setSelected(true);
                        btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validates the phone itself because it is reached both directly and from the popup's OK
     * listener; now_date must already be set by the click handler.
     */
    private void getAuthCode() {
        String method = "method" + "shuniu.common.getcode";
        String timestamp = "timestamp" + now_date;
        if (TextViewUtils.isEmptyWithToast(etPhoneCode)) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneCode))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }
        String mobile = "mobile" + etPhoneCode.getText().toString();
        // This local shadows the mode field, so `type` below is the signed "type1" segment; the
        // request always sends type "1" whatever the login mode.
        String type = "type" + "1";
//拼接参数升序排序：key+顺序排列的参数+key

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
        fileds.put("mobile", etPhoneCode.getText().toString());
        fileds.put("type", "1");


        final Subscription subscription = APIService.Builder.getServer().getcode(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showShortSafe("验证码已发送");
                        // Starts the button countdown only after a successful send: 1000 * 60 =
                        // 60000 ms in 1000 ms steps, i.e. 60 ticks, ending with the label "重新获取".
                        RxTool.countDown(btnGetAuthCode, 1000 * 60, 1000, "重新获取");
                    }
                });
        addSubscription(subscription);
    }
}
