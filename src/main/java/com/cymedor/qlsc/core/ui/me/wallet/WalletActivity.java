/*
 * Wallet screen that shows the user's balance and WeChat/Alipay binding state, lets the user bind
 * either account, and sends the withdraw button to ApplyMoneyActivity according to a withdrawal
 * mode set by the server. Every server call builds the same parameter map and signs it as the MD5
 * of the user key, then each name+value pair in alphabetical name order, then the key again; token
 * and version_no are sent but not signed. loadUserInfo fills wxStatus and aliStatus,
 * loadBasicConfig fills txConfig and picks which binding row is visible, and the click handler
 * reads all three. Binding first runs a third-party authorisation (Umeng for WeChat, ALiLoginUtils
 * for Alipay) and then a binding request; its type argument "1" means bind only and "2" means go
 * on to the withdrawal form.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.alilogin.ALiLoginUtils;
import com.cymedor.qlsc.alilogin.AuthResult;
import com.cymedor.qlsc.alilogin.OnAliLoginListener;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.BasicBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PhoneUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_states)
    TextView tvStates;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_ali_states)
    TextView tvAliStates;
    @BindView(R.id.ll_binding_ali)
    LinearLayout llBindingAli;
    @BindView(R.id.ll_binding_wx)
    LinearLayout llBindingWx;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;

    /**
     * Bind statuses copied from the last loadUserInfo result: "1" shows as bound, "0" triggers the
     * bind prompts, and both stay "" until the first response arrives.
     */
    private String wxStatus = "";
    private String aliStatus = "";
    /**
     * Withdrawal mode from loadBasicConfig: "1" shows the WeChat row, "2" the Alipay row, "0" or
     * "3" the bank card row; it stays "" until that response arrives.
     */
    private String txConfig = "";
    private ALiLoginUtils aLiLogin = null;
    /**
     * Set once in initView and reused as the timestamp of every later request, including the
     * reloads from onRestart and those after a bind.
     */
    private String now_date;
    /**
     * Each of these fields holds a parameter name already joined to its value, ready to be
     * concatenated into a signature string; the maps carry the bare values ("Asia/Shanghai",
     * "json", "1.0", "md5") instead.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    //接口版本
    String ver = "ver1.0";
    //签名算法
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity is constructed; it is placed at both the start and the end of
     * every signature string.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * Order matters: the views must be bound before any request callback writes to them. initView
     * sets now_date, which loadUserInfo and loadBasicConfig sign with. initData creates aLiLogin before any
     * Alipay click can reach aliInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadUserInfo();
        loadBasicConfig();
    }

    /**
     * Reloads balance and bind status whenever the screen comes back from another activity; the
     * basic config (txConfig) is not reloaded here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadUserInfo();
    }

    private void initView() {
        setTitle("钱包中心");
        now_date = DateUtils.now_date();
    }

    private void initData() {
        // On Alipay authorisation success, the Alipay user id goes to bindAli together with the
        // type that aliInfo passed into authV2.
        aLiLogin = new ALiLoginUtils(this, new OnAliLoginListener() {
            @Override
            public void onSuccess(AuthResult authResult, String type) {
                bindAli(authResult.getUserId(), type);
            }
        });
    }

    private void initEvent() {
        // Any String posted on RxBus under TIXIAN_CLOSE closes this wallet screen; like the
        // request subscriptions, this one is handed to addSubscription.
        Subscription closeSubscription = RxBus.getDefault()
                .toObservable(RxCodeConstants.TIXIAN_CLOSE, String.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        finish();
                    }
                });
        addSubscription(closeSubscription);
    }

    @OnClick({R.id.rl_money_info, R.id.ll_ti_xian, R.id.ll_binding_ali, R.id.ll_binding_wx, R.id.ll_bank_card})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped, so a rapid
        // repeat tap opens nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_money_info:
                toActivity(MoneyDetailActivity.class);
                break;
            case R.id.ll_bank_card:
                toActivity(BankCardActivity.class);

                break;
            case R.id.ll_ti_xian:
                // txConfig is "" until loadBasicConfig returns. In that case no branch matches and the click
                // does nothing.
                LogUtils.d("txConfig+  wxStatus " + txConfig + wxStatus);
                if (txConfig.equals("1")) {
                    // Only the exact value "0" triggers the bind prompt; any other status goes on
                    // to the withdrawal form.
                    if (wxStatus.equals("0")) {
                        new AlertView(mContext).setText("请先绑定微信").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // withdrawAuthListener passes type "2", so a successful bind
                                // goes straight on to ApplyMoneyActivity.
                                UMShareAPI.get(WalletActivity.this).getPlatformInfo(WalletActivity.this, SHARE_MEDIA.WEIXIN, withdrawAuthListener);
                            }
                        }).show();
                    } else {
                        ApplyMoneyActivity.start(mContext, txConfig);
                    }
                } else if (txConfig.equals("2")) {
                    // Same rule for Alipay: the prompt's OK starts aliInfo with type "2", so a
                    // successful bind continues to the withdrawal form.
                    if (aliStatus.equals("0")) {
                        new AlertView(mContext).setText("请先绑定支付宝").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                aliInfo("2");
                            }
                        }).show();
                    } else {
                        ApplyMoneyActivity.start(mContext, txConfig);
                    }

                } else if (txConfig.equals("3")) {
                    // Modes "3" and "0" need no account binding here and open the withdrawal form
                    // directly with the mode.
                    ApplyMoneyActivity.start(mContext, txConfig);

                } else if (txConfig.equals("0")) {
                    ApplyMoneyActivity.start(mContext, txConfig);
                }

                break;
            case R.id.ll_binding_wx:
                // When the status is not "0" the row click does nothing.
                if (wxStatus.equals("0")) {
                    new AlertView(mContext)
                            .setText("是否绑定微信？")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    // bindAuthListener passes type "1": bind only, with no
                                    // withdrawal afterwards.
                                    UMShareAPI.get(WalletActivity.this).getPlatformInfo(WalletActivity.this, SHARE_MEDIA.WEIXIN, bindAuthListener);
                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_binding_ali:
                // Type "1" travels through aliInfo, authV2 and the OnAliLoginListener back into
                // bindAli, which then only binds.
                if (aliStatus.equals("0")) {
                    new AlertView(mContext)
                            .setText("是否绑定支付宝？")
                            .setOkListener(new OnOkListener() {
                                @Override
                                public void onOk() {
                                    aliInfo("1");
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * First step of Alipay binding: asks the server for an authorisation string and hands it, with
     * type, to aLiLogin.authV2. The signature covers format, method, sign_method, timestamp,
     * timezone and ver, in that order.
     */
    private void aliInfo(String type) {
        String method = "methodshuniu.user.ali.getbindingsign";
        String timestamp = "timestamp" + now_date;
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.ali.getbindingsign");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer()
                .getbindingsign(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(this) {
                    @Override
                    public void handleSuccess(String result) {
                        // authV2 reports back through the OnAliLoginListener set in initData,
                        // which calls bindAli.
                        aLiLogin.authV2(result, type);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        String method = "methodshuniu.user.getuserinfo";
        String timestamp = "timestamp" + now_date;
        // Signed string, in name order: key + "formatjson" + "methodshuniu.user.getuserinfo" +
        // "sign_methodmd5" + "timestamp" + now_date + "timezoneAsia/Shanghai" + "ver1.0" + key.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.getuserinfo");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // token goes into the map but not into the signature.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer()
                .getuserinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<NewUserInfoBean>(this) {
                    @Override
                    public void handleSuccess(NewUserInfoBean result) {
                        // Runs on the main thread because of observeOn, so setViewData can write
                        // to the views directly.
                        setViewData(result);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Copies the balance and both statuses into the fields the click handler reads, then sets the
     * labels; the WeChat row shows the username in full-width brackets only when its status is "1"
     * and is hidden otherwise.
     */
    private void setViewData(NewUserInfoBean result) {
        money.setText(result.getBalance());
        wxStatus = result.getWx_status();
        aliStatus = result.getAli_status();
        if (result.getWx_status().equals("1")) {
            tvStates.setText("已绑定");
            tvWxName.setVisibility(View.VISIBLE);
            tvWxName.setText("（" + result.getUsername() + "）");
        } else {
            tvStates.setText("未绑定");
            tvWxName.setText("");
            tvWxName.setVisibility(View.GONE);

        }
        if (result.getAli_status().equals("1")) {
            tvAliStates.setText("已绑定");
        } else {
            tvAliStates.setText("未绑定");
        }
    }

    /**
     * WeChat authorisation callbacks for the plain bind row: success sends the profile with type
     * "1", while failure and cancel only show a toast and leave wxStatus unchanged.
     */
    UMAuthListener bindAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            bindOpenid(data, "1");
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showShort("绑定失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort("取消绑定");
        }
    };
    /**
     * Same as bindAuthListener except that success passes type "2", so the bind is followed by the
     * withdrawal form.
     */
    UMAuthListener withdrawAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            bindOpenid(data, "2");
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showShort("绑定失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort("取消绑定");
        }
    };

    /**
     * 绑定微信
     */
    private void bindOpenid(Map<String, String> data, String type) {
        String method = "methodshuniu.user.wechat.wechatbinding";
        String timestamp = "timestamp" + now_date;
        // The Umeng profile keys name, iconurl and openid become the nickname, avatar and openid
        // parameters. Signed in name order, avatar comes right after the key and nickname sits
        // between method and openid.
        String nickname = "nickname" + data.get("name");
        String avatar = "avatar" + data.get("iconurl");
        String openid = "openid" + data.get("openid");
        String sign = RxTool.Md5(key + avatar + format + method + nickname + openid + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.wechat.wechatbinding");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("nickname", data.get("name"));
        fileds.put("avatar", data.get("iconurl"));
        fileds.put("openid", data.get("openid"));

        Subscription subscription = APIService.Builder.getServer()
                .wechatbinding(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(this) {
                    @Override
                    public void handleSuccess(String result) {
                        // The status and label are set before the reload, so the withdraw check
                        // sees the bind at once; loadUserInfo then brings back the username and
                        // balance.
                        wxStatus = "1";
                        tvStates.setText("已绑定");
                        ToastUtils.showShortSafe("绑定成功");
                        // Type "2" means the bind was started from the withdraw button, so the
                        // withdrawal form opens with the current txConfig.
                        if (type.equals("2")) {
                            ApplyMoneyActivity.start(WalletActivity.this.mContext, txConfig);
                        }
                        loadUserInfo();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Second step of Alipay binding, reached from the OnAliLoginListener: sends the Alipay user id
     * as ali_id, signed first after the key because "ali_id" sorts before "format".
     */
    private void bindAli(String aliUserId, String type) {
        String method = "methodshuniu.user.ali.alibinding";
        String timestamp = "timestamp" + now_date;
        String ali_id = "ali_id" + aliUserId;
        String sign = RxTool.Md5(key + ali_id + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.ali.alibinding");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("ali_id", aliUserId);

        Subscription subscription = APIService.Builder.getServer()
                .alibinding(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(this) {
                    @Override
                    public void handleSuccess(String result) {
                        // As in bindOpenid: the local status is set first, type "2" continues to
                        // withdrawal, and loadUserInfo refreshes everything.
                        aliStatus = "1";
                        tvAliStates.setText("已绑定");
                        ToastUtils.showShortSafe("绑定成功");
                        if (type.equals("2")) {
                            ApplyMoneyActivity.start(WalletActivity.this.mContext, txConfig);
                        }
                        loadUserInfo();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the withdrawal mode with is_type fixed at "1" plus the app version; is_type is
     * signed between format and method, and version_no is sent unsigned.
     */
    private void loadBasicConfig() {
        String method = "methodshuniu.basicconfig.getbasic";
        String timestamp = "timestamp" + now_date;
        String is_type = "is_type" + "1";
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

        Subscription subscription = APIService.Builder.getServer()
                .getbasic(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<BasicBean>(this) {
                    @Override
                    public void handleSuccess(BasicBean result) {
                        // txConfig is stored before the branches, so a mode outside "0" to "3" is
                        // still kept but changes no row visibility.
                        txConfig = result.getTx_config();
                        if (result.getTx_config().equals("1")) {
                            llBindingWx.setVisibility(View.VISIBLE);
                            llBankCard.setVisibility(View.GONE);
                            llBindingAli.setVisibility(View.GONE);
                        } else if (result.getTx_config().equals("2")) {
                            llBindingWx.setVisibility(View.GONE);
                            llBankCard.setVisibility(View.GONE);
                            llBindingAli.setVisibility(View.VISIBLE);
                        } else if (result.getTx_config().equals("0")) {
                            llBindingWx.setVisibility(View.GONE);
                            // Modes "0" and "3" show the same bank card row.
                            llBankCard.setVisibility(View.VISIBLE);
                            llBindingAli.setVisibility(View.GONE);
                        } else if (result.getTx_config().equals("3")) {
                            llBindingWx.setVisibility(View.GONE);
                            llBankCard.setVisibility(View.VISIBLE);
                            llBindingAli.setVisibility(View.GONE);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
