/*
 * Lets the user put a collection order up for consignment at a price they choose. onCreate binds
 * the views and reads the order id and a timestamp, then loadData fetches the order's page detail.
 * That response fills the item views and stores the transaction fee rate in fee. As the user types
 * a price, a text watcher uses that rate to preview the service charge and net income. The submit
 * button refreshes the timestamp, and jishou sends the signed consignment request; on success it
 * broadcasts CLOSE_JISHOU and closes the screen. Both requests are signed the same way, from the
 * fixed parameter fields and the user key.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.goods.ConsignmentpagedetailBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.SimpleTextWatcher;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.vondear.rxtool.RxTool;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 寄售商品
 */

public class ConsignmentGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.btn_rigister)
    TextView btnRigister;
    @BindView(R.id.tv_pingjunjia)
    TextView tvPingjunjia;

    /**
     * Replaced in initView by the "orderId" extra passed to start; the "0" default only holds
     * until then.
     */
    private String orderId = "0";
    /**
     * Fraction of the price taken as service charge, set by loadData from a percentage. Until that
     * response arrives it is 0, so the preview shows a zero charge and an income equal to the
     * price.
     */
    private double fee = 0.00;
    /**
     * Timestamp that is both sent and signed. It is set in initView for loadData and refreshed
     * before each submit.
     */
    private String now_date;

    /**
     * Each string is a parameter name followed directly by its value, the form the signature is
     * built from. They must match the plain values put into the request maps, or the signature
     * will not cover what is actually sent.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once, when the activity object is constructed; it is used as both the prefix and the
     * suffix of every signed string.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * Launch helper; orderId is the only extra this screen reads.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, ConsignmentGoodsActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment_goods);

        // Binding must come before initView and initEvent, which touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Runs last because loadData needs the orderId and now_date set by initView.
        loadData();
    }

    private void initView() {
        setTitle("寄售商品");
        orderId = getIntent().getStringExtra("orderId");

        now_date = DateUtils.now_date();

    }

    private void initData() {

    }

    private void initEvent() {
        // Recomputes the price preview after every edit of the price field.
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                // Skips input that is not yet a finished number: empty, ".", "0." and anything
                // ending in a dot, such as "12.". In these cases the preview labels keep their
                // previous values.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (text.equals(".")) {
                    return;
                }
                if (text.equals("0.")) {
                    return;
                }

                String lastChar = text.substring(text.length() - 1);
                if (lastChar.equals(".")) {
                    return;
                }


                // Shows the typed text as is; only the charge and income below are rounded.
                tvPrice.setText("￥" + text);

                // Example: with fee 0.05 and text "100", the charge is 5.0, shown as "-￥5.00", and
                // the income is 95.0, shown as "￥95.00".
                double price = Double.parseDouble(text);
                double serviceCharge = fee * price;

                // "#0.00" always prints two decimals and at least one integer digit, so 0.5
                // becomes "0.50".
                DecimalFormat dfs = new DecimalFormat("#0.00");
                String serviceChargeText = dfs.format(serviceCharge);

                tvServiceCharge.setText("-￥" + serviceChargeText);

                double income = price - serviceCharge;
                DecimalFormat df = new DecimalFormat("#0.00");
                String incomeText = df.format(income);
                tvIncome.setText("￥" + incomeText);

            }
        });

        btnRigister.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Refreshed so the signed timestamp reflects the moment of submission rather than
                // the time the screen opened.
                now_date = DateUtils.now_date();
                jishou();


            }
        });

    }

    private void jishou() {
        // Stops without sending anything when the price field is empty.
        if (TextViewUtils.isEmptyWithToast(etPrice)) {
            return;
        }

        String method = "method" + "shuniu.user.collection.consignment";
        String timestamp = "timestamp" + now_date;

        String id = "id" + orderId;
        String consignment_price = "consignment_price" + TextViewUtils.getText(etPrice);

        // The signed string is the key, then each signed parameter as name plus value in
        // alphabetical order of names, then the key again. Its MD5 becomes "sign"; token and sign
        // are not part of the signed string.
        String sign = RxTool.Md5(key + consignment_price + format + id + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        // Carries the same values as the signed fragments, without their name prefixes.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.consignment");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("id", orderId);
        fileds.put("consignment_price", TextViewUtils.getText(etPrice));


        // The request runs on the io scheduler and results are delivered on the main thread, so
        // handleSuccess can update views.
        Subscription subscription = APIService.Builder.getServer()
                .consignment(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {


                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("寄售成功");
                        // Posts CLOSE_JISHOU with an empty payload to RxBus subscribers before
                        // this screen closes.
                        RxBus.getDefault().post(RxCodeConstants.CLOSE_JISHOU, "");
                        ConsignmentGoodsActivity.this.finish();
                    }


                });
        addSubscription(subscription);
    }

    private void loadData() {

        // Same signing scheme as jishou, minus consignment_price.
        String method = "method" + "shuniu.user.collection.consignmentpagedetail";
        String timestamp = "timestamp" + now_date;

        String id = "id" + orderId;

        String sign = RxTool.Md5(key + format + id + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.consignmentpagedetail");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", orderId);


        Subscription subscription = APIService.Builder.getServer()
                .consignmentpagedetail(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<ConsignmentpagedetailBean>(mContext) {


                    @Override
                    public void handleSuccess(ConsignmentpagedetailBean result) {
                        ImageLoadUitls.loadImage(ivGoodsImg, result.getCollection_img());
                        tvGoodsName.setText(result.getCollection_name());

                        // Example: collection_no 3 and collection_num 100 display as "#3/100".
                        tvGoodsNumber.setText("#" + result.getCollection_no() + "/" + result.getCollection_num());

                        tvOriginalPrice.setText(result.getBuy_money());
                        tvFwf.setText("综合服务费（" + result.getTransaction_fee() + "%）");
                        tvPingjunjia.setText(result.getAverage_price());

                        // transaction_fee is a percentage string, so "5" gives fee 0.05. Only
                        // edits made after this point use the new rate; text already in the price
                        // field is not recalculated.
                        fee = Double.parseDouble(result.getTransaction_fee()) / 100.00;
                        tvContent.setText(result.getNotice());

                    }


                });
        addSubscription(subscription);

    }
}
