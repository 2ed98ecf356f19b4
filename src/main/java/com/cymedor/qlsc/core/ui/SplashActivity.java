/*
 * Runs the startup screen: it makes sure the install has a token and signing key, then calls
 * MyApp.sdk, fires two background requests and routes onward after a short delay. A stored token
 * of "0" triggers register, whose success stores token and key and calls initApp; otherwise
 * initApp runs at once. initApp sends loadBasicConfig (storing is_check) and version (storing
 * status_check, which MainActivity uses to choose its tabs), then activityRouter waits out
 * delayMillis before toActivity. toActivity either shows the agreement panel, on a first run or
 * after an app update, or opens MainActivity and finishes; accepting the agreement records it and
 * runs initApp again.
 */
package com.cymedor.qlsc.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.app.MyApp;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.config.Constants;
import com.cymedor.qlsc.core.bean.BasicBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.new_bean.common.RegisterBean;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PhoneUtils;
import com.cymedor.qlsc.utils.SPUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    /**
     * Set in initApp; activityRouter measures elapsed time from it.
     */
    private long startTime = 0;
    /**
     * Minimum time, in milliseconds, from initApp to leaving this screen.
     */
    private long delayMillis = 500;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    boolean isFirstIn = false;

    /**
     * Name+value pairs pre-joined for the signatures built in loadBasicConfig and version.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";

    private String now_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Stores the version name before any request is sent.
        UserManager.getInstance().setversion(RxAppTool.getAppVersionName(this));

        // register signs with this now_date, so it is read before the token check.
        now_date = DateUtils.now_date();
        LogUtils.e("now_date   " + now_date);
        // Token "0" means this install has no token yet. register stores token and key before
        // calling initApp, so the key-signed requests start only once a key exists.
        if (UserManager.getInstance().getToken().equals("0")) {
            register();
        } else {
            initApp();
        }
    }

    private void loadBasicConfig() {
        // Read on each call, so it picks up the key register has just stored.
        String key = UserManager.getInstance().getKey();
        now_date = DateUtils.now_date();
        String method = "methodshuniu.basicconfig.getbasic";
        String timestamp = "timestamp" + now_date;

        String is_type = "is_type1";

        // Same signing rule as MainActivity's base-config request: key, the name+value pairs in
        // alphabetical name order, key; token and version_no are sent unsigned.
        String sign = RxTool.Md5(key + format + is_type + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.basicconfig.getbasic");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("is_type", "1");
        fileds.put("version_no", PhoneUtils.getapp_ver());

        Subscription subscription = APIService.Builder.getServer().getbasic(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<BasicBean>(SplashActivity.this) {
                    @Override
                    public void handleSuccess(BasicBean result) {
                        // Only is_check is kept from this response here.
                        UserManager.getInstance().setIs_check(result.getIs_check());
                    }
                });
        addSubscription(subscription);
    }

    private void register() {
        String method = "methodshuniu.common.register";
        String timestamp = "timestamp" + now_date;

        // These locals shadow the fields of the same names and hold the same values.
        String timezone = "timezoneAsia/Shanghai";
        String format = "formatjson";
        String ver = "ver1.0";
        String sign_method = "sign_methodmd5";

        String brand = "brand" + PhoneUtils.getDeviceBrand();
        String model = "model" + PhoneUtils.getSystemModel();
        String screen_width = "screen_width" + getWindowManager().getDefaultDisplay().getWidth();
        String screen_height = "screen_height" + getWindowManager().getDefaultDisplay().getHeight();
        // serial_no is signed with an empty value, matching the empty field sent below.
        String serial_no = "serial_no";
        String os_name = "os_name" + PhoneUtils.getos_name();
        String os_ver = "os_ver" + PhoneUtils.getos_ver();
        String os_lang = "os_lang" + PhoneUtils.getSystemLanguage();
        String app_ver = "app_ver" + PhoneUtils.getapp_ver();

        LogUtils.e("拼接字符串   " + app_ver + brand + format + method + model + os_lang +
                os_name + os_ver + screen_width + screen_height + serial_no + sign_method +
                timestamp + timezone + ver);
        // No key exists yet, so the signature is MD5 of the name+value pairs alone, in this fixed
        // order; screen_width comes before screen_height, and any reordering changes the hash.
        String sign = RxTool.Md5(app_ver + brand + format + method + model + os_lang +
                os_name + os_ver + screen_width + screen_height + serial_no + sign_method +
                timestamp + timezone + ver);
        LogUtils.e("sign  " + sign);

        // Each value must equal the one joined into the signature; width and height are read again
        // the same way.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.common.register");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("sign", sign);

        fileds.put("brand", PhoneUtils.getDeviceBrand());
        fileds.put("model", PhoneUtils.getSystemModel());
        fileds.put("screen_width", getWindowManager().getDefaultDisplay().getWidth() + "");
        fileds.put("screen_height", getWindowManager().getDefaultDisplay().getHeight() + "");
        fileds.put("serial_no", "");
        fileds.put("os_name", PhoneUtils.getos_name());
        fileds.put("os_ver", PhoneUtils.getos_ver());
        fileds.put("os_lang", PhoneUtils.getSystemLanguage());
        fileds.put("app_ver", PhoneUtils.getapp_ver());

        Subscription subscription = APIService.Builder.getServer().register(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<RegisterBean>(mContext) {
                    @Override
                    public void handleSuccess(RegisterBean result) {
                        // Token and key are stored before initApp because the requests it starts
                        // sign with the key and send the token; only this success path continues
                        // to initApp.
                        UserManager.getInstance().setToken(result.getToken());
                        UserManager.getInstance().setKey(result.getKey());
                        initApp();
                    }
                });
        addSubscription(subscription);
    }

    private void initApp() {

        MyApp app = (MyApp) getApplicationContext();
        // Runs on each initApp call, including the second one after the agreement is accepted.
        app.sdk();
        // loadBasicConfig and version run in the background and routing does not wait for them.
        // MainActivity can therefore read a status_check stored on an earlier launch.
        loadBasicConfig();
        version();

        // Set just before activityRouter, so the elapsed time is near 0 and the full delay is
        // normally waited. Accepting the agreement calls initApp again, which repeats the
        // requests and the delay.
        startTime = System.currentTimeMillis();
        activityRouter();

    }

    private void activityRouter() {
        long currentTime = System.currentTimeMillis();
        // Example: if 3 ms have passed, the runnable is posted with a 497 ms delay; at 500 ms or
        // more it routes at once.
        if (currentTime - startTime >= delayMillis) {
            toActivity();
        } else {
            // The Handler uses the calling thread's looper, the main thread here, so toActivity
            // runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toActivity();
                }
            }, delayMillis - (currentTime - startTime));
        }
    }

    private void version() {
        String brand = PhoneUtils.getDeviceBrand();
        String key = UserManager.getInstance().getKey();

        now_date = DateUtils.now_date();
        String method = "methodshuniu.common.version";
        String timestamp = "timestamp" + now_date;
        String type;
        // Brands in the second check get type 3 and every other brand gets type 1; the same choice
        // is repeated for the map below and both must agree.
        if (brand.equals("Xiaomi") || brand.equals("Redmi")) {
            type = "type1";
        } else if (brand.equals("HUAWEI") || brand.equals("HONOR")) {
            type = "type3";
        } else {
            type = "type1";
        }

        // Signed pairs are in alphabetical name order, with type between timezone and ver; brand
        // and app_ver are sent unsigned.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + type + ver + key);
        LogUtils.d("拼接字符串   " + PhoneUtils.getDeviceBrand() + PhoneUtils.getapp_ver());
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.common.version");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("brand", brand);
        fileds.put("app_ver", PhoneUtils.getapp_ver());

        if (brand.equals("Xiaomi") || brand.equals("Redmi")) {
            fileds.put("type", "1");
        } else if (brand.equals("HUAWEI") || brand.equals("HONOR")) {
            fileds.put("type", "3");
        } else {
            fileds.put("type", "1");
        }

        Subscription subscription = APIService.Builder.getServer().version(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<BasicBean>(mContext) {
                    @Override
                    public void handleSuccess(BasicBean result) {
                        // Stored as status_check, the flag MainActivity's tab layout depends on.
                        UserManager.getInstance().setStatus_check(result.getStatus());
                    }
                });
        addSubscription(subscription);
    }

    private void toActivity() {
        // Forces the window out of full-screen mode before the agreement panel or the next screen
        // appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Defaults are IS_FIRST_IN true and saved code 0, so a fresh install always shows the
        // agreement.
        boolean isFirstIn = SPUtils.noUserInstance().getBoolean(Constants.IS_FIRST_IN, true);
        int saveVersionCode = SPUtils.noUserInstance().getInt(Constants.APP_VERSION_CODE, 0);
        // Saved before the check, so the next pass sees equal codes. Example: saved 5, current 6
        // shows the agreement and stores 6; after accepting, 6 > 6 is false and IS_FIRST_IN is
        // false, so MainActivity opens. A relaunch without accepting also sees 6, so only an
        // IS_FIRST_IN still true brings the panel back.
        SPUtils.noUserInstance().put(Constants.APP_VERSION_CODE, RxAppTool.getAppVersionCode(mContext));
        // Stays on this screen with the agreement visible; accepting continues through
        // initApp.
        if (RxAppTool.getAppVersionCode(mContext) > saveVersionCode || isFirstIn) {
            llXieyi.setVisibility(View.VISIBLE);
        } else if (RxAppTool.getAppVersionCode(mContext) > saveVersionCode || isFirstIn) {
            RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
        } else {
            RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
        }
        // Disables the transition animation for the switch to MainActivity.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.tv_no, R.id.tv_ok, R.id.tv_xieyi, R.id.tv_yinsixieyi})
    public void onViewClicked(View view) {
        // Clicks for which AntiShake.check returns true are dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no:
                // Declining asks for confirmation; only the dialog's OK listener finishes the
                // activity.
                new AlertView(mContext).setText("暂不同意将退出APP")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                break;
            case R.id.tv_ok:
                llXieyi.setVisibility(View.GONE);
                // Stored before initApp because toActivity reads it on the next pass; without it a
                // first run would show the panel again.
                SPUtils.noUserInstance().put(Constants.IS_FIRST_IN, false);
                initApp();
                break;
            case R.id.tv_xieyi:
                // Opens the agreement text in WebToolsActivity under this title.
                WebToolsActivity.start(this, "用户协议", "http://app.example/wap/page/apparticle_detail.html?id=37", 0);

                break;
            case R.id.tv_yinsixieyi:
                WebToolsActivity.start(this, "隐私协议", "http://app.example/wap/page/apparticle_detail.html?id=6", 0);

                break;
        }
    }
}
