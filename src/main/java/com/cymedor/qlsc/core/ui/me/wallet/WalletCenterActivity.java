/*
 * Shows the wallet choice screen for the user passed in the starting intent and routes the user to
 * one of two wallets. The bean read in initview sets the balance, the open or not-open label and
 * whether the second account balance shows. A click on the first wallet checks UserManager's
 * isSmrz, then either opens the wallet page, asks to open a wallet, or goes to
 * FaceRecognitionActivity. A card chosen and returned through onActivityResult is sent to
 * hfopenwallet. hfopenwallet and hfloginwallet both sign their request with the key and send it
 * through APIService on the io scheduler, handling the reply on the main thread.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.customeview.zqdialog.alterview.AlertOkView;
import com.cymedor.customeview.zqdialog.alterview.AlertView;
import com.cymedor.customeview.zqdialog.impl.OnCancelBtnListener;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.BankCardBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WalletCenterActivity extends BaseActivity {


    @BindView(R.id.ll_huifu_go)
    LinearLayout ll_huifu_go;
    @BindView(R.id.ll_shuniu_go)
    LinearLayout ll_shuniu_go;
    @BindView(R.id.ll_huifu_center)
    LinearLayout ll_huifu_center;
    @BindView(R.id.tv_is_open_wallet)
    TextView tv_is_open_wallet;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_acct_balance_no)
    TextView tv_acct_balance_no;
    @BindView(R.id.ll_acct_balance)
    LinearLayout ll_acct_balance;
    @BindView(R.id.tv_acct_balance)
    TextView tv_acct_balance;
    /**
     * Set at the start of each request and used for both the signed timestamp pair and the
     * "timestamp" map value, so the two always carry the same time.
     */
    private String now_date;
    /**
     * These four strings hold a parameter name already joined to its value ("format" + "json"
     * gives "formatjson"), so they can go straight into the sign input while the map gets the bare
     * values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read from UserManager once, when the activity instance is built, and placed at both ends of
     * every sign input.
     */
    String key = UserManager.getInstance().getKey();

    private NewUserInfoBean newUserInfoBean;
    private String bank_id;
    private BankCardBean bankCardBean;

    /**
     * Puts the bean in the extra "newUserInfoBean", which initview reads back and then uses
     * without a null check, so callers must always supply it.
     */
    public static void start(Context context, NewUserInfoBean newUserInfoBean) {
        Intent starter = new Intent(context, WalletCenterActivity.class);
        starter.putExtra("newUserInfoBean",newUserInfoBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_center);
        ButterKnife.bind(this);
        initview();
        initlistener();

    }

    private void initview() {
        setTitle("选择钱包");
         newUserInfoBean = getSerializableExtra("newUserInfoBean");
        tv_balance.setText(newUserInfoBean.getBalance());
        // Only the value "1" shows the wallet block; any other value hides it.
        if (UserManager.getInstance().getShow_wallet().equals("1")){
            ll_huifu_center.setVisibility(View.VISIBLE);
        }else {
            ll_huifu_center.setVisibility(View.GONE);
        }
        // "1" means the wallet is open, so the label reads "去查看" (go view); otherwise it reads
        // "去开通" (go open).
        if (newUserInfoBean.getIs_open_wallet().equals("1")){
            tv_is_open_wallet.setText("去查看");
        }else {
            tv_is_open_wallet.setText("去开通");
        }
        // Only an open wallet swaps the placeholder text for the account balance row; otherwise
        // both keep the visibility set in the layout.
        if (newUserInfoBean.getIs_open_wallet().equals("1")){
            tv_acct_balance_no.setVisibility(View.GONE);
            ll_acct_balance.setVisibility(View.VISIBLE);
            tv_acct_balance.setText(newUserInfoBean.getAcct_balance());
        }

    }

    private void initlistener() {

        ll_huifu_go.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // If isSmrz is false, FaceRecognitionActivity is opened instead and no wallet call
                // is made.
                if (UserManager.getInstance().isSmrz()){
                    if (newUserInfoBean.getIs_open_wallet().equals("1")){
                        hfloginwallet();
                    }else {
                        // Cancel closes this whole screen, not just the dialog; OK opens
                        // BankCardActivity with true.
                        new AlertView(mContext).setText("是否开通汇付钱包?")
                                .setCancelBtnListener(new OnCancelBtnListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                })
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        BankCardActivity.start(WalletCenterActivity.this,true);
                                    }
                                })
                                .show();
                    }
                }else {
                    toActivity(FaceRecognitionActivity.class);
                }
            }
        });

        ll_shuniu_go.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(WalletActivity.class);
            }
        });
        // Any String posted under TIXIAN_CLOSE finishes this screen on the main thread; the
        // subscription goes to addSubscription with the request subscriptions.
        Subscription closeSubscription = RxBus.getDefault().toObservable(RxCodeConstants.TIXIAN_CLOSE, String.class)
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
     * requestCode is not checked, so any RESULT_OK carrying data is read as a chosen card; its id
     * is kept in bank_id and sent straight to hfopenwallet.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            bankCardBean = (BankCardBean) data.getSerializableExtra("data");
            bank_id = bankCardBean.getId();
            hfopenwallet(bank_id);
        }
    }

    /**
     * Signs and sends the open-wallet request for one card; on success an OK-only "开通成功" dialog is
     * shown and its OK finishes the screen.
     */
    private void hfopenwallet(String bank_id) {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.user.wallet.hfopenwallet";
        String timestamp = "timestamp" + now_date;
        // For bank id "7" this gives "bank_id7", which comes first in the sign input because
        // "bank_id" sorts before "format".
        String bank_ids = "bank_id" + bank_id;
        // MD5 over the name+value pairs in name order, wrapped in the key
        String sign = RxTool.Md5(key + bank_ids + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign " + " " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.wallet.hfopenwallet");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // token and sign go into the map but are not part of the hashed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("bank_id", bank_id);
        Subscription subscription = APIService.Builder.getServer().hfopenwallet(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        new AlertOkView(mContext).setText("开通成功")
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

    /**
     * Same signing as hfopenwallet without the bank_id pair; on success the returned string is
     * handed to WebToolsActivity under the title "汇付钱包" with 0.
     */
    private void hfloginwallet() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.user.wallet.hfloginwallet";
        String timestamp = "timestamp" + now_date;
        // MD5 over the name+value pairs in name order, wrapped in the key
        String sign = RxTool.Md5(key  + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign " + " " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.wallet.hfloginwallet");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer().hfloginwallet(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        WebToolsActivity.start(WalletCenterActivity.this,"汇付钱包",result,0);
                    }
                });
        addSubscription(subscription);
    }
}
