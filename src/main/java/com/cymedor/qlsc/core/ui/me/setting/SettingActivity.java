/*
 * Settings screen that routes taps to other screens, web pages and account actions, and runs the
 * logout and account-cancellation requests. onStart refreshes the payment-password label from
 * UserManager each time the screen is shown, and an RxBus CLOSE_SET event finishes the screen.
 * Cancellation is a chain of steps: a payment password must exist, the user confirms, the
 * AppInnerPay keypad opens, and cancellationuser sends the typed password. Both requests are
 * signed the same way as in SetPayPwdActivity. On success each one clears the user, deletes the
 * push alias and restarts at MainActivity with all other activities finished.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.apppay.OnCallBack;
import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.me.address.AddressActivity;
import com.cymedor.qlsc.core.ui.me.vip.OpenVipActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.jpush.JpushUtil;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.uspay.AppInnerPay;
import com.cymedor.qlsc.utils.BuglyTools;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxTool;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @ClassName SettingActivity
 * @Description 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_pwd_text)
    TextView tvPwdText;

    /**
     * cancellationuser sets this itself, but for logoutuser it is set by logout's OK handler, and
     * logoutuser reads it without refreshing it.
     */
    private String now_date;
    /**
     * Name-value pairs already joined for the signature strings; the maps send the bare values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";

    String key = UserManager.getInstance().getKey();

    @BindView(R.id.ll_open_vip)
    LinearLayout ll_open_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The label is filled once, at creation, from the installed app's version name.
        tvVersion.setText("app version " + RxAppTool.getAppVersionName(this));
        initViews();
        initlistener();
    }

    private void initViews() {
        setTitle("设置");
        // A status_check of "1" shows the VIP row; the same value also picks the registration
        // agreement page below. equals is called on the returned value, so that value must not be
        // null.
        if (UserManager.getInstance().getStatus_check().equals("1")) {
            ll_open_vip.setVisibility(View.VISIBLE);
        } else {
            ll_open_vip.setVisibility(View.GONE);
        }
    }


    private void initlistener() {
        // Any CLOSE_SET event closes this screen, whatever string it carries; the subscription is
        // passed to addSubscription.
        Subscription closeSubscription = RxBus.getDefault().toObservable(RxCodeConstants.CLOSE_SET, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        finish();
                    }
                });

        addSubscription(closeSubscription);
    }

    /**
     * Runs each time the screen becomes visible, so coming back from SetPayPwdActivity, which sets
     * the flag on success, updates the label without recreating this activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (UserManager.getInstance().isSetPayPwd()) {
            tvPwdText.setText("修改支付密码");
        } else {
            tvPwdText.setText("设置支付密码");
        }
    }

    @OnClick({R.id.tv_change_pay_pwd, R.id.tv_version_info, R.id.tv_xieyi, R.id.tv_yinsixieyi, R.id.tv_about_us, R.id.tv_real_name, R.id.tv_address, R.id.tv_logout, R.id.tv_login_pwd, R.id.tv_check_version, R.id.tv_open_vip, R.id.tv_zhuxiao})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_open_vip:
                // An is_vip value of "0" opens the VIP screen; any other value only shows a toast.
                if (UserManager.getInstance().getIs_vip().equals("0")) {
                    toActivity(OpenVipActivity.class);
                } else {
                    ToastUtils.showShort("您已经是VIP会员了");
                }
                break;
            case R.id.tv_change_pay_pwd:
                toActivity(SetPayPwdActivity.class);
                break;
            case R.id.tv_real_name:
                // When isSmrz is true, the user goes straight to RealNameAuthActivity; otherwise
                // the camera permission group is requested, and FaceRecognitionActivity opens only
                // if it is granted.
                if (UserManager.getInstance().isSmrz()) {
                    toActivity(RealNameAuthActivity.class);
                } else {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {

                                    toActivity(FaceRecognitionActivity.class);
                                }
                            }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            ToastUtils.showShortSafe("请打开文件操作权限");
                        }
                    }).start();
                }
                break;
            case R.id.tv_login_pwd:
                toActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;

            case R.id.tv_version_info:
                ToastUtils.showShortSafe(RxAppTool.getAppVersionName(this));
                break;
            case R.id.tv_check_version:
                // The upgrade check is handed to BuglyTools; this screen does nothing with its
                // result.
                BuglyTools.newInstance().checkUpgrade();
                break;
            case R.id.tv_xieyi:
                // The registration agreement opens one of two article pages, chosen by the same
                // status_check value that controls the VIP row.
                if (UserManager.getInstance().getStatus_check().equals("1")) {
                    WebToolsActivity.start(this, "注册协议", "http://app.example/wap/page/apparticle_detail.html?id=5", 0);
                } else {
                    WebToolsActivity.start(this, "注册协议", "http://app.example/wap/page/apparticle_detail.html?id=37", 0);
                }
                break;
            case R.id.tv_yinsixieyi:
                WebToolsActivity.start(this, "隐私协议", "http://app.example/wap/page/apparticle_detail.html?id=6", 0);
                break;
            case R.id.tv_about_us:
                WebToolsActivity.start(this, "关于我们", "http://app.example/wap/page/apparticle_detail.html?id=3", 0);
                break;
            case R.id.tv_address:
                toActivity(AddressActivity.class);
                break;
            case R.id.tv_zhuxiao:
                // Cancellation needs a payment password for the keypad step. Without one, the user
                // is sent to SetPayPwdActivity through skipActivity and the method returns.
                if (!UserManager.getInstance().isSetPayPwd()) {
                    ToastUtils.showLongSafe("请设置支付密码！");
                    RxActivityTool.skipActivity(mContext, SetPayPwdActivity.class);
                    return;
                }

                // OK on this confirmation opens the keypad; the cancel request itself is sent only
                // after the password has been entered.
                new AlertView(mContext)
                        .setText("您确认注销此账户吗？")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                showPayPwdKeypad();
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Signs pay_pwd between method and sign_method to keep alphabetical order: key + "formatjson"
     * + "methodshuniu.user.cancellationuser" + "pay_pwd" + password + "sign_methodmd5" +
     * "timestamp" + now_date + "timezoneAsia/Shanghai" + "ver1.0" + key.
     */
    private void cancellationuser(CharSequence password) {
        now_date = DateUtils.now_date();

        String method = "method" + "shuniu.user.cancellationuser";
        String timestamp = "timestamp" + now_date;

        String pay_pwd = "pay_pwd" + password.toString();


        //参数按名称排序拼接，首尾加 key 后取 MD5 作为签名
        String sign = RxTool.Md5(key + format + method + pay_pwd + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.user.cancellationuser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("pay_pwd", password.toString());

        Subscription subscription = APIService.Builder.getServer().cancellationuser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("注销成功");
                        // The user is cleared before navigating; skipActivityAndFinishAll then
                        // leaves MainActivity as the only screen.
                        UserManager.getInstance().logout();
                        //清空别名
                        JpushUtil.deleteAlias(SettingActivity.this);
                        RxActivityTool.skipActivityAndFinishAll(SettingActivity.this.mContext, MainActivity.class);
                        // Zero for both animation resources turns off the transition.
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        SettingActivity.this.passwordKeypad.dismiss();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Only the dialog's OK sets now_date and then calls logoutuser, which relies on that order for
     * a fresh timestamp that is both signed and sent.
     */
    private void logout() {
        new AlertView(mContext)
                .setText("确定退出？")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        now_date = DateUtils.now_date();

                        logoutuser();
                    }
                })
                .show();

    }

    /**
     * The signature covers six fixed parameters: format, method, sign_method, timestamp, timezone
     * and ver, with the key at both ends; token and sign go only into the map.
     */
    private void logoutuser() {
        String method = "method" + "shuniu.user.logoutuser";
        String timestamp = "timestamp" + now_date;

        //参数按名称排序拼接，首尾加 key 后取 MD5 作为签名
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);

        fileds.put("method", "shuniu.user.logoutuser");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        Subscription subscription = APIService.Builder.getServer().logoutuser(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        UserManager.getInstance().logout();
                        //清空别名
                        JpushUtil.deleteAlias(SettingActivity.this);
                        RxActivityTool.skipActivityAndFinishAll(SettingActivity.this.mContext, MainActivity.class);
                        overridePendingTransition(0, 0);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Held so the callbacks in this class can dismiss the keypad; it is assigned the value that
     * verifyPayPwd returns.
     */
    protected PasswordKeypad passwordKeypad;

    private void showPayPwdKeypad() {

        passwordKeypad = AppInnerPay.newInstance()
                .verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
                    @Override
                    public void onForgetPassword() {

                    }

                    @Override
                    public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                        // The typed password is passed on as entered; the keypad stays open until
                        // onPasswordCorrectly or a failed cancel request dismisses it.
                        cancellationuser(password);
                    }

                    @Override
                    public void onPasswordCorrectly() {
                        // Dismisses through the stored field rather than the callback's own
                        // parameter.
                        SettingActivity.this.passwordKeypad.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
