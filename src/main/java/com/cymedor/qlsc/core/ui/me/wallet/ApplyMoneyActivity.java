/*
 * Runs the withdrawal screen: it loads the withdrawable balance from the server, lets the user
 * enter an amount and, for bank-card modes, pick a card, then checks a payment password before
 * sending a signed withdrawal request. The txConfig extra picks the mode: "1" and "2" go to
 * wxwithdrawal and aliwithdrawal, while "0" and "3" go to withdrawal with a bank card. Every
 * request builds an MD5 sign from the shared key and the signing strings held in fields. Network
 * results flow back into the PasswordKeypad, whose correct-password callback shows a confirmation
 * dialog, posts a close event on RxBus and finishes.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.customeview.apppay.OnCallBack;
import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.core.bean.me.WithdrawalpagBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.uspay.AppInnerPay;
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

public class ApplyMoneyActivity extends BaseActivity {


    @BindView(R.id.et_tx_jin_e)
    EditText etTxJinE;
    @BindView(R.id.tv_ktxed)
    TextView tvKtxed;
    @BindView(R.id.btn_tx_all)
    Button btnTxAll;
    @BindView(R.id.tv_txsm)
    TextView tvTxsm;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.iv_zhifu_logo)
    ImageView ivZhifuLogo;
    @BindView(R.id.tv_zhifu_name)
    TextView tvZhifuName;
    /**
     * Balance string from the last successful loadMoney; stays null until that call succeeds, and
     * the fill-all button copies it into the amount box.
     */
    private String money;
    /**
     * Upper bound for the amount; it is 0 until the balance loads, so submit reports an
     * insufficient balance for any positive entry before then.
     */
    private double maxMoney=0;
    private PasswordKeypad passwordKeypad;
    /**
     * Withdrawal mode from the starting intent; it is compared with equals in several places, so
     * it must not be null.
     */
    private String txConfig=null;
    private BankCardBean bankCardBean;
    /**
     * Id of the card chosen in BankCardActivity; it is sent and signed as bank_id only in
     * withdrawal.
     */
    private String bankId=null;

    /**
     * Each signing string is a parameter name joined to its value, so that pieces can be
     * concatenated straight into the MD5 input.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once, when the activity instance is constructed; every sign in this screen wraps its
     * input with this key at both ends.
     */
    String key= UserManager.getInstance().getKey();
    /**
     * Timestamp shared by the sign and the request body; both must use the same value, so it is
     * read from this one field.
     */
    private String now_date;
    /**
     * Launches the screen in the mode given by txConfig; callers should pass one of "0" to "3", or
     * no payment row text is set.
     */
    public static void start(Context context,String txConfig) {
        Intent starter = new Intent(context, ApplyMoneyActivity.class);
        starter.putExtra("txConfig",txConfig);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        ButterKnife.bind(ApplyMoneyActivity.this);
        // txConfig must be read before initViews, which branches on it, and initViews also sets
        // now_date, which loadMoney then signs.
        txConfig=getIntent().getStringExtra("txConfig");
        initViews();
        initData();
        loadMoney();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the balance on return, for example after leaving for BankCardActivity; it reuses
        // the now_date stored at creation.
        loadMoney();
    }

    private void initViews() {
        setTitle("提现");
        now_date = DateUtils.now_date();
        // Modes "0" and "3" show the same bank-card icon and prompt; only "1" and "2" show a fixed
        // target.
        if (txConfig.equals("1")){
            ivZhifuLogo.setImageResource(R.drawable.wx_img);
            tvZhifuName.setText("提现到微信零钱");
        }else if (txConfig.equals("2")){
            ivZhifuLogo.setImageResource(R.drawable.alipay_img);
            tvZhifuName.setText("提现到支付宝余额");
        } else if (txConfig.equals("0")){
            ivZhifuLogo.setImageResource(R.drawable.tx_yinhangka_img);
            tvZhifuName.setText("点击选择银行卡");
        }else if (txConfig.equals("3")){
            ivZhifuLogo.setImageResource(R.drawable.tx_yinhangka_img);
            tvZhifuName.setText("点击选择银行卡");
        }
    }

    private void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries a "data" extra is taken as the
        // chosen BankCardBean.
        if (resultCode== Activity.RESULT_OK){
            if (data!=null){
                bankCardBean= (BankCardBean) data.getSerializableExtra("data");
                bankId=bankCardBean.getId();
                tvZhifuName.setText(bankCardBean.getBank_no());
            }
            
        }
    }
    @OnClick({R.id.btn_submit, R.id.btn_tx_all,R.id.ll_sel_bank_card})
    public void onViewClicked(View view) {
        // AntiShake.check returns true for a repeated click on the same view, and that click is
        // then dropped.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_tx_all:
                // Fills the amount box with the full balance; before the balance loads, this sets
                // null.
                etTxJinE.setText(money);

                break;
            case R.id.ll_sel_bank_card:
                // The payment row is a card picker only in modes "0" and "3"; modes "1" and "2"
                // ignore taps on it.
                if (txConfig.equals("1")||txConfig.equals("2"))
                    return;
              if (txConfig.equals("0")){
                  BankCardActivity.start(this, true);
                  return;
              }
              if (txConfig.equals("3")){

                  BankCardActivity.start(this, true);
              }


                break;
        }
    }


    private void submit() {
        // In bank-card modes, submitting with no card yet opens the picker instead of asking for
        // the password.
        if (bankCardBean==null&&(txConfig.equals("3")||txConfig.equals("0"))){
            BankCardActivity.start(this,true);
            return;
        }
        if (TextViewUtils.isEmptyWithToast(etTxJinE)) return;
        try {
            // Example: with a balance of "100.00", an entry of "150" shows the
            // insufficient-balance toast, while "abc" throws NumberFormatException and shows the
            // invalid-amount toast.
            if (maxMoney<Double.parseDouble(TextViewUtils.getText(etTxJinE,""))){
                ToastUtils.showShortSafe("余额不足");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShortSafe("请输入正确的金额");
            return;
        }
        // The returned keypad is kept in a field because the network callbacks later report
        // success or failure through it.
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                // Refreshes the timestamp just before signing, so the request is not sent with the
                // time the screen was opened.
                now_date = DateUtils.now_date();
                if (txConfig.equals("1")){
                    wxwithdrawal(password);
                }else if (txConfig.equals("2")){
                    aliwithdrawal(password);
                } else if (txConfig.equals("0")){
                    withdrawal(password);
                }else if (txConfig.equals("3")){
                    withdrawal(password);
                }

            }

            @Override
            public void onPasswordCorrectly() {
                // Reached after a request succeeds; pressing OK in the dialog posts TIXIAN_CLOSE
                // with an empty payload, then closes this screen.
                passwordKeypad.dismiss();
                new ZQShowView(mContext).setText("申请提现成功").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        RxBus.getDefault().post(RxCodeConstants.TIXIAN_CLOSE,"");

                        finish();
                    }
                }).show();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void wxwithdrawal(CharSequence password) {
        // The sign input is key, then the name-and-value pairs in alphabetical order of name
        // (diff_amount, format, method, pwd_num, sign_method, timestamp, timezone, ver), then key
        // again.
        String method = "methodshuniu.withdrawal.wxwithdrawal";
        String timestamp = "timestamp" + now_date;
        String diff_amount="diff_amount"+ TextViewUtils.getText(etTxJinE);
        String pwd_num="pwd_num"+password.toString();
        String sign = RxTool.Md5(key + diff_amount + format + method+pwd_num + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // The body carries the same values as the sign in plain form, plus token, which is not
        // part of the sign.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.withdrawal.wxwithdrawal");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("diff_amount", TextViewUtils.getText(etTxJinE));
        fileds.put("pwd_num",password.toString());

        Subscription subscription = APIService.Builder.getServer().wxwithdrawal(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        // A success marks the password as correct on the keypad, and a failure
                        // passes the server message back to it for display.
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        passwordKeypad.setPasswordState(false, msg);
                    }
                });
        addSubscription(subscription);
    }
    private void withdrawal(CharSequence password) {
        String method = "methodshuniu.withdrawal.withdrawal";
        String timestamp = "timestamp" + now_date;
        String diff_amount="diff_amount"+ TextViewUtils.getText(etTxJinE);
        String pwd_num="pwd_num"+password.toString();
        String bank_id="bank_id"+bankId;
        // bank_id comes first because it sorts before diff_amount; the rest of the order and the
        // body match wxwithdrawal.
        String sign = RxTool.Md5(key + bank_id+diff_amount + format + method+pwd_num + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.withdrawal.withdrawal");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("diff_amount", TextViewUtils.getText(etTxJinE));
        fileds.put("pwd_num",password.toString());
        fileds.put("bank_id",bankId);

        Subscription subscription = APIService.Builder.getServer().withdrawal(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        passwordKeypad.setPasswordState(false, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Same request as wxwithdrawal, sent to the aliwithdrawal endpoint under its own method name.
     */
    private void aliwithdrawal(CharSequence password) {
        String method = "methodshuniu.withdrawal.aliwithdrawal";
        String timestamp = "timestamp" + now_date;
        String diff_amount="diff_amount"+ TextViewUtils.getText(etTxJinE);
        String pwd_num="pwd_num"+password.toString();
        String sign = RxTool.Md5(key + diff_amount + format + method+pwd_num + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.withdrawal.aliwithdrawal");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("diff_amount", TextViewUtils.getText(etTxJinE));
        fileds.put("pwd_num",password.toString());

        Subscription subscription = APIService.Builder.getServer().aliwithdrawal(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        passwordKeypad.setPasswordState(false, msg);
                    }
                });
        addSubscription(subscription);
    }

    private void loadMoney() {
        String method = "methodshuniu.withdrawal.withdrawalpage";
        String timestamp = "timestamp" + now_date;
        // With no business parameters, the sign covers only the common pairs, in the same
        // alphabetical order.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.withdrawal.withdrawalpage");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);



        Subscription subscription = APIService.Builder.getServer().withdrawalpage(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<WithdrawalpagBean>() {
                    @Override
                    public void handleSuccess(WithdrawalpagBean result) {
                        tvTxsm.setText(result.getDesc_str());
                        money = result.getBalance();
                        // The balance is kept in two forms: as text for the fill-all button and as
                        // a number for the limit check in submit.
                        maxMoney=Double.parseDouble(result.getBalance());
                        tvKtxed.setText("可提现额度"+result.getBalance()+"元");

                    }
                });
        addSubscription(subscription);
    }
}
