/*
 * Screen for changing the login password: the submit button checks the three password fields,
 * builds a signed request and sends it through APIService alterpwd on an io thread, handling the
 * reply on the main thread. The signature is an MD5 over the user key wrapped around name-value
 * pairs, so the name-prefixed constants and the bare values put into the map must stay in step. On
 * success a dialog confirms, and its OK button closes the screen.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeLoginPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd_old)
    EditText etPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.et_pwd_new_again)
    EditText etPwdNewAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Request timestamp, taken again on every submit attempt and used both in the signed string
     * and in the map.
     */
    private String now_date;
    /**
     * Each of these holds a parameter name glued to its value, e.g. "format"+"json" gives
     * "formatjson", ready for the signature string; the map sends the same values without the
     * names.
     */
    String timezone="timezoneAsia/Shanghai";
    String format="formatjson";
    String ver="ver1.0";
    String sign_method="sign_methodmd5";
    /**
     * Read once when the activity object is constructed, so a key changed later in UserManager is
     * not seen by this instance.
     */
    String key= UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        // Binding must come before initEvent, which dereferences tvSubmit.
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("修改密码");
    }

    private void initEvent() {
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                changeLoginPwd();
            }
        });
    }

    private void changeLoginPwd() {
        // Taken before validation, so even a rejected attempt refreshes it; only the sending path
        // reads it.
        now_date=DateUtils.now_date();
        if (TextUtils.isEmpty(etPwdOld.getText())){
            ToastUtils.showShortSafe("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNew.getText())){
            ToastUtils.showShortSafe("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdNewAgain.getText())){
            ToastUtils.showShortSafe("请确认新密码");
            return;
        }
        // TextUtils.equals compares the characters of both Editables, so "abc" and "abc" pass,
        // while "abc" and "abd" show the mismatch toast and stop here.
        if (!TextUtils.equals(etPwdNew.getText(), etPwdNewAgain.getText())) {
            ToastUtils.showShortSafe("新密码两次输入不一致");
            return;
        }

        String method="methodshuniu.user.alterpwd";
        String timestamp="timestamp"+now_date;
        String password="password"+etPwdNew.getText().toString();
        String is_password="is_password"+etPwdNewAgain.getText().toString();
        String old_password="old_password"+etPwdOld.getText().toString();
        // Pairs are joined in alphabetical order of parameter name (format, is_password, method,
        // old_password, password, sign_method, timestamp, timezone, ver) between two copies of the
        // key; token and sign are left out. Reordering or dropping a pair changes the hash.
        String sign =RxTool.Md5(key+format+is_password+method+old_password+password+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds=new HashMap<>(6);
        fileds.put("method","shuniu.user.alterpwd");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("password",etPwdNew.getText().toString());
        fileds.put("is_password",etPwdNewAgain.getText().toString());
        fileds.put("old_password",etPwdOld.getText().toString());
        // The request runs on Schedulers.io and the subscriber on the main thread, so
        // handleSuccess can build the dialog directly.
        Subscription subscription = APIService.Builder.getServer().alterpwd(fileds)
                .subscribeOn(Schedulers.io())  //网络请求线程
                .observeOn(AndroidSchedulers.mainThread()) //回调线程
                .subscribe(new BaseObjNewSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        new ZQShowView(ChangeLoginPwdActivity.this.mContext)
                                .setText("修改完成")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        // Reached only after the user confirms the success dialog.
                                        finish();
                                    }
                                }) // 设置确认键监听
                                .show();
                    }
                });
        // Handed to BaseActivity's addSubscription instead of being kept here.
        addSubscription(subscription);
    }
}
