/*
 * Real-name verification screen. onCreate switches the form between editable and read-only by
 * UserManager isSmrz(), then loadUserInfo fetches the user record and setViewData fills the
 * fields. The auth-code button asks the server for an SMS code, either directly or after a
 * HuaKuaiWindow popup depending on getIsSecondVerify(); the submit button checks name and ID card
 * and posts the certification. Every request is signed the same way: MD5 of the user key, the
 * name-value pairs in alphabetical name order, then the key again. All network calls run on an io
 * thread, deliver on the main thread and register their subscription through addSubscription.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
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
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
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
 * 实名认证界面
 */
public class RealNameAuthActivity extends BaseActivity {


    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_id_card)
    XEditText etIdCard;
    @BindView(R.id.et_bank_card)
    XEditText etBankCard;
    @BindView(R.id.et_phone_num)
    XEditText etPhoneNum;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_get_auth_code)
    TextView btnGetAuthCode;
    @BindView(R.id.et_auth_code)
    XEditText etAuthCode;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;
    /**
     * Set once in initView and reused by every request this screen sends, including code requests
     * and submits made long after opening.
     */
    private String now_date;
    /**
     * Name-prefixed values used only in signature strings; the request maps carry the bare values.
     */
    String timezone="timezoneAsia/Shanghai";
    String format="formatjson";
    String ver="ver1.0";
    String sign_method="sign_methodmd5";
    /**
     * Captured when the activity object is created, before onCreate runs.
     */
    String key= UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        ButterKnife.bind(this);

        // The phone field is read-only in both states; it only displays a number.
        etPhoneNum.setFocusable(false);
        etPhoneNum.setFocusableInTouchMode(false);
        etPhoneNum.setOnClickListener(null);
        // Unverified users get editable name, ID and bank fields plus the submit button; verified
        // users see the same fields locked, the code row hidden and no submit button.
        if (!UserManager.getInstance().isSmrz()){
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etBankCard.setFocusable(true);
            etBankCard.setFocusableInTouchMode(true);
            etIdCard.setFocusable(true);
            etIdCard.setFocusableInTouchMode(true);
            btnAdd.setVisibility(View.VISIBLE);
        }else {
            lyPhoneCode.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setOnClickListener(null);
            etIdCard.setFocusable(false);
            etIdCard.setFocusableInTouchMode(false);
            etIdCard.setOnClickListener(null);
            etBankCard.setFocusable(false);
            etBankCard.setFocusableInTouchMode(false);
            etBankCard.setOnClickListener(null);
            btnAdd.setVisibility(View.GONE);
        }

        // initView must run before loadUserInfo because it sets now_date, which the user-info
        // signature and map both read.
        initView();

        loadUserInfo();
    }

    private void initView() {
        setTitle("实名认证");
        etPhoneNum.setText(UserManager.getInstance().getPhone());
        now_date= DateUtils.now_date();
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_add, R.id.btn_get_auth_code})
    public void onViewClicked(View view) {
        //防止快速点击
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // A second-verify flag of exactly "0" requests the code at once; any other value,
                // including null, goes through the popup first.
                if ("0".equals(UserManager.getInstance().getIsSecondVerify())){
                    getAuthCode();
                }else {
                    // 隐藏软键盘
                    if (getCurrentFocus() != null) {
                        // The keyboard is hidden only when some view holds focus, because that
                        // view supplies the window token.
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    toYanzheng();
                }
                break;
            case R.id.btn_add:
                submit();
                break;
            case R.id.title:
                finish();
                break;
        }
    }

    /**
     * getAuthCode runs only when the popup's OK listener fires; leaving the popup any other way
     * sends nothing.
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
     * 获取验证码
     */
    private void getAuthCode() {
        String method="methodshuniu.common.getcode";
        String timestamp="timestamp"+now_date;
        String mobile="mobile"+UserManager.getInstance().getPhone();
        // The code type is fixed at 6 in both the signed pair and the map value.
        String type="type6";
        // Order here is format, method, mobile, sign_method, timestamp, timezone, type, ver,
        // matching alphabetical parameter names.
        String sign =RxTool.Md5(key+format+method+mobile+sign_method+timestamp+timezone+type+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds=new HashMap<>(6);
        fileds.put("method","shuniu.common.getcode");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("mobile",UserManager.getInstance().getPhone());/// 手机号码
        fileds.put("type","6");
        Subscription subscription = APIService.Builder.getServer().getcode(fileds)
                .subscribeOn(Schedulers.io())  //网络请求线程
                .observeOn(AndroidSchedulers.mainThread()) //回调线程
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // 显示系统弱提示框
                     ToastUtils.showShortSafe("验证码已发送");
                     // Starts RxTool's countdown on the code button: 60000 ms in total, stepping
                     // every 1000 ms, with the given text as its label argument.
                     RxTool.countDown(btnGetAuthCode, 60000,1000,"重新获取");
                    }
                });
        addSubscription(subscription);
    }

    private void submit() {
        //shuniu.user.certification real_name       id_card         bank_no         bank_phone
        if (TextViewUtils.isEmptyWithToast(etName))return;
        if (!RxRegTool.isChz(TextViewUtils.getText(etName))){
            ToastUtils.showShortSafe("请输入正确的姓名");
            return;
        }
        if (TextViewUtils.isEmptyWithToast(etIdCard))return;
        if (!RxRegTool.isIDCard(TextViewUtils.getText(etIdCard))){
            ToastUtils.showShortSafe("请输入正确的身份证号");
            return;
        }


        String method="methodshuniu.user.certification";
        String timestamp="timestamp"+now_date;
        String real_name="real_name"+TextViewUtils.getText(etName);
        String id_card="id_card"+TextViewUtils.getText(etIdCard);
        // Bank card and code are taken as typed; both go into the signature even when empty, e.g.
        // an empty code yields just "code".
        String bank_no="bank_no"+TextViewUtils.getText(etBankCard);
        // bank_phone comes from UserManager's stored phone, not from the phone field, both in the
        // signed pair and in the map.
        String bank_phone="bank_phone"+UserManager.getInstance().getPhone();
        String code="code"+etAuthCode.getText().toString();
        // Eleven pairs in alphabetical name order, bank_no first and ver last, wrapped in the key.
        String sign =RxTool.Md5(key+bank_no+bank_phone+code+format+id_card+method+real_name+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds=new HashMap<>(6);
        fileds.put("method","shuniu.user.certification");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("real_name",TextViewUtils.getText(etName));
        fileds.put("id_card",TextViewUtils.getText(etIdCard));
        fileds.put("bank_no", TextViewUtils.getText(etBankCard));
        fileds.put("bank_phone",UserManager.getInstance().getPhone());/// 手机号码
        fileds.put("code",etAuthCode.getText().toString());
        Subscription subscription = APIService.Builder.getServer().certification(fileds)
                .subscribeOn(Schedulers.io())  //网络请求线程
                .observeOn(AndroidSchedulers.mainThread()) //回调线程
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        new ZQShowView(RealNameAuthActivity.this.mContext)
                                .setText("提交成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // Marks the user verified locally before closing, so the
                                        // next opening starts in the read-only state.
                                        UserManager.getInstance().setSmrz(true);
                                        finish();
                                    }
                                }) // 设置确认键监听
                                .show();
                    }
                });
        addSubscription(subscription);
    }

    private void loadUserInfo() {
        //shuniu.user.getuserinfo
        String method = "methodshuniu.user.getuserinfo";
        String timestamp = "timestamp" + now_date;
        // Only the fixed pairs are signed here, since this call carries no parameters beyond them
        // and the token.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.getuserinfo");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer().getuserinfo(fileds)
                .subscribeOn(Schedulers.io())  //网络请求线程
                .observeOn(AndroidSchedulers.mainThread()) //回调线程
                .subscribe(new BaseObjNewSubscriber<NewUserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(NewUserInfoBean result) {
                        setViewData(result);
                    }

                });
        addSubscription(subscription);
    }

    /**
     * 赋值
     * @param result
     */
    private void setViewData(NewUserInfoBean result) {
        // Unverified: only the phone field is filled, from mobile. Verified: all four fields come
        // from the record, and the phone field shows bank_phone rather than mobile.
        if (!UserManager.getInstance().isSmrz()){
            etPhoneNum.setText(result.getMobile());
        }else {
            etName.setText(result.getReal_name());
            etIdCard.setText(result.getId_card());
            etBankCard.setText(result.getBank_no());
            etPhoneNum.setText(result.getBank_phone());
        }
    }
}
