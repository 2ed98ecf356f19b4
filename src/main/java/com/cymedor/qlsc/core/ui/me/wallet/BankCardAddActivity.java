/*
 * Collects a card holder's phone, name, card number and ID card number, checks that each is filled
 * in, and submits them as a signed adduserbank request. A tap on the submit button passes the
 * AntiShake check, stamps a fresh now_date and calls adduserbank. On success a dialog confirms the
 * result, and its OK button closes the screen.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardAddActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, as are the other view fields below.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.et_id_card_num)
    EditText et_id_card_num;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setTitle("添加银行卡");
    }

    /**
     * Name+value fragments for the MD5 input; the map carries the bare values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Captured when the activity object is built and placed at both ends of the signed string.
     */
    String key = UserManager.getInstance().getKey();
    private String now_date;

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // A true result ends the click without sending a request.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // The timestamp is refreshed on every submit, so a retry after a failed request signs with
        // a new time.
        now_date = DateUtils.now_date();
        adduserbank();
    }

    private void adduserbank() {
        // Checks run in this order: phone, name, card number, ID number. The first empty field
        // shows its toast and stops the submit, so one tap gives at most one prompt.
        if (TextUtils.isEmpty(et_user_phone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShortSafe("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etBankNum.getText())) {
            ToastUtils.showShortSafe("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(et_id_card_num.getText())) {
            ToastUtils.showShortSafe("请输入身份证号");
            return;
        }
        String method = "methodshuniu.userbank.adduserbank";
        String timestamp = "timestamp" + now_date;
        String user_name = "user_name" + TextViewUtils.getText(etName);
        String id_card = "id_card" + TextViewUtils.getText(et_id_card_num);
        String bank_no = "bank_no" + TextViewUtils.getText(etBankNum);
        String phone = "phone" + TextViewUtils.getText(et_user_phone);
        // Fragments go in ascending name order between two copies of key: bank_no, format,
        // id_card, method, phone, sign_method, timestamp, timezone, user_name, ver. token is left
        // out. A new signed field must go in at its sorted place here, and the same value must go
        // into the map.
        String sign = RxTool.Md5(key + bank_no + format + id_card + method + phone + sign_method + timestamp + timezone + user_name + ver + key);
        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.userbank.adduserbank");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // These values are read from the same fields as the fragments above, so the signed values
        // and the sent values agree.
        fileds.put("user_name", TextViewUtils.getText(etName));
        fileds.put("id_card", TextViewUtils.getText(et_id_card_num));
        fileds.put("bank_no", TextViewUtils.getText(etBankNum));
        fileds.put("phone", TextViewUtils.getText(et_user_phone));

        Subscription subscription = APIService.Builder.getServer()
                .adduserbank(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // The screen closes only after the user confirms this dialog, not at once.
                        new ZQShowView(mContext)
                                .setText("银行卡添加成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                });
        addSubscription(subscription);
    }

}
