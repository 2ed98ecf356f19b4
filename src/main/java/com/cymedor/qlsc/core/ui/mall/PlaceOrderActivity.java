/*
 * Lets the user confirm a single-goods order before paying. On creation it reads the goods id and
 * quantity from the launching Intent, asks the server for a trial order, and fills the goods and
 * delivery-address views from the returned SoureOrderBean. Tapping the address card opens
 * AddressActivity, and the picked address replaces the bean's default address and redraws the
 * views. Submitting sends a signed generate-order request and, on success, passes the order to
 * WCPayOrderAcyivity and closes this screen. Both requests sign the same way: an MD5 over the key,
 * then each parameter name joined to its value in alphabetical name order, then the key again,
 * with the token left out of the signed string.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.AddressBean;
import com.cymedor.qlsc.core.bean.goods.SoureOrderBean;
import com.cymedor.qlsc.core.bean.order.GenerateorderBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.me.address.AddressActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaceOrderActivity extends BaseActivity {
    /**
     * Each of these four fields holds a parameter name already joined to its value, ready for the
     * signed string; the request maps carry the bare values.
     */
    String timezone = "timezone" + "Asia/Shanghai";
    String format = "format" + "json";

    String ver = "ver" + "1.0";
    String sign_method = "sign_method" + "md5";
    /**
     * Read once when the activity instance is built and placed at both ends of every signed string
     * in this class.
     */
    String key = UserManager.getInstance().getKey();
    @BindView(R.id.tv_address_on_delivery)
    TextView tvAddressOnDelivery;
    @BindView(R.id.ll_address_delivery)
    LinearLayout llAddressDelivery;
    @BindView(R.id.tv_address_delivery)
    TextView tvAddressDelivery;
    @BindView(R.id.tv_name_delivery)
    TextView tvNameDelivery;
    @BindView(R.id.tv_phone_delivery)
    TextView tvPhoneDelivery;
    @BindView(R.id.cv_delivery)
    CardView cvDelivery;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String goods_id;
    private String buy_number;
    private SoureOrderBean soureOrderBean;
    private String addressId = "";
    private String now_date;
    /**
     * Starts at "1" and becomes "2" once an address comes back from AddressActivity; setview uses
     * it to choose which region-name getters to display.
     */
    private String addresstype = "1";

    //type 1是直接拿接口的数据，type2 拿传过来的

    public static void start(Context context, String goods_id, String buy_number) {
        // onCreate reads these two extras back under the same keys.
        Intent starter = new Intent(context, PlaceOrderActivity.class);
        starter.putExtra("goods_id", goods_id);
        starter.putExtra("buy_number", buy_number);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        goods_id = getIntent().getStringExtra("goods_id");
        buy_number = getIntent().getStringExtra("buy_number");
        // Views are bound before soureOrder starts so its callback can write to them; listeners
        // are live before the trial order arrives, which is why generateorder checks for a null
        // bean.
        initView();
        initlistener();
        soureOrder();
    }

    private void initlistener() {
        cvDelivery.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The picked address comes back through onActivityResult under request code 3.
                AddressActivity.start((Activity) mContext);
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                generateorder();
            }
        });
    }

    /**
     * 提交商品订单
     */
    private void generateorder() {
        // Covers both a trial order that has not arrived yet and an order with no address; either
        // way the user is asked to choose an address.
        if (soureOrderBean == null || soureOrderBean.getDefaultaddress() == null) {
            ToastUtils.showShortSafe("请选择收货地址");
            return;
        }

        // A fresh timestamp for each request; the same now_date goes into both the signed string
        // and the timestamp field, so the two agree.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.shop.generateorder";
        String timestamp = "timestamp" + now_date;
        String goods_id = "goods_id" + this.goods_id;
        String num = "num" + buy_number;
        String address_id = "address_id" + soureOrderBean.getDefaultaddress().getId();

        // Fragments are in alphabetical name order; for goods 12, quantity 2 and address 5 the
        // input is key + "address_id5" + "formatjson" + "goods_id12" +
        // "methodshuniu.shop.generateorder" + "num2" + "sign_methodmd5" + "timestamp…" +
        // "timezoneAsia/Shanghai" + "ver1.0" + key.
        String sign = RxTool.Md5(key + address_id + format + goods_id + method + num + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        // The capacity is only a starting size; the map ends up with eleven entries.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.generateorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("goods_id", this.goods_id);
        fileds.put("num", buy_number);
        fileds.put("address_id", soureOrderBean.getDefaultaddress().getId());

        // The request runs on the IO scheduler and the callback on the main thread, so it can
        // start an activity and finish this one.
        Subscription subscription = APIService.Builder.getServer()
                .shopgenerateorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GenerateorderBean>(mContext) {
                    @Override
                    public void handleSuccess(GenerateorderBean result) {
                        // The payment screen shows this price, so the trial order's total is
                        // copied onto the generated order.
                        result.setPrice(soureOrderBean.getTotal_price());
                        WCPayOrderAcyivity.start(mContext, result);
                        // Closing here means backing out of the payment screen does not return to
                        // this confirmation.
                        finish();
                    }
                });
        addSubscription(subscription);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address is applied only when the trial order has loaded, because it is stored
        // on that bean and setview reads the bean.
        if (requestCode == 3) {
            if (data != null && soureOrderBean != null) {
                soureOrderBean.setDefaultaddress((AddressBean) data.getSerializableExtra("address"));
                LogUtils.d("2222222222222");
                // From now on setview shows the *_id_text region names.
                addresstype = "2";
                setview();
            }
        }
    }

    //试算商品订单
    private void soureOrder() {

        // Signed like generateorder, but with buy_number in place of num and no address_id.
        now_date = DateUtils.now_date();
        String method = "method" + "shuniu.shop.soureorder";
        String timestamp = "timestamp" + now_date;
        String goods_id = "goods_id" + this.goods_id;
        String buy_number = "buy_number" + this.buy_number;

        String sign = RxTool.Md5(key + buy_number + format + goods_id + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.shop.soureorder");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        fileds.put("goods_id", this.goods_id);
        fileds.put("buy_number", this.buy_number);

        Subscription subscription = APIService.Builder.getServer()
                .soureorder(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<SoureOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(SoureOrderBean result) {
                        // Stored before setview because setview reads the field, and generateorder
                        // and onActivityResult depend on it being non-null.
                        soureOrderBean = result;
                        setview();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requires soureOrderBean to be non-null.
     */
    private void setview() {

        tvName.setText(soureOrderBean.getName());
        tvPrice.setText(soureOrderBean.getPrice());
        // For a number of 2 this shows "×2".
        tvNum.setText("×" + soureOrderBean.getNumber());
        ImageLoadUitls.loadImage(ivPic, soureOrderBean.getImg());

        tvMoney.setText(String.valueOf(soureOrderBean.getTotal_price()));

        // A missing address or an address with an empty id shows the hint view and hides the
        // address block.
        if (soureOrderBean.getDefaultaddress() == null) {
            LogUtils.e("............");
            llAddressDelivery.setVisibility(View.GONE);
            tvAddressOnDelivery.setVisibility(View.VISIBLE);
        } else {
            LogUtils.e("++++++++++++");
            if (TextUtils.isEmpty(soureOrderBean.getDefaultaddress().getId())) {
                llAddressDelivery.setVisibility(View.GONE);
                tvAddressOnDelivery.setVisibility(View.VISIBLE);
            } else {
                addressId = soureOrderBean.getDefaultaddress().getId();
                llAddressDelivery.setVisibility(View.VISIBLE);
                tvAddressOnDelivery.setVisibility(View.GONE);


                // Type "1" uses the *_name getters and any other type uses the *_id_text getters;
                // both join province, city, country and detail address with no separator.
                if(addresstype.equals("1")){
                    tvNameDelivery.setText(soureOrderBean.getDefaultaddress().getName());
                    tvPhoneDelivery.setText(soureOrderBean.getDefaultaddress().getMobile());
                    tvAddressDelivery.setText(soureOrderBean.getDefaultaddress().getProvince_name() + soureOrderBean.getDefaultaddress().getCity_name() +
                            soureOrderBean.getDefaultaddress().getCountry_name() + soureOrderBean.getDefaultaddress().getAddress());
                }else {
                    tvNameDelivery.setText(soureOrderBean.getDefaultaddress().getName());
                    tvPhoneDelivery.setText(soureOrderBean.getDefaultaddress().getMobile());
                    tvAddressDelivery.setText(soureOrderBean.getDefaultaddress().getProvince_id_text() + soureOrderBean.getDefaultaddress().getCity_id_text() +
                            soureOrderBean.getDefaultaddress().getCountry_id_text() + soureOrderBean.getDefaultaddress().getAddress());
                }

            }
        }
    }

    private void initView() {
        setTitle("确认订单");
    }

    /**
     * True for null or anything equal to ""; an object that is not a String never equals "", so it
     * gives false.
     */
    public static boolean isEmpty(Object str) {
        return (str == null) || ("".equals(str));
    }

}
