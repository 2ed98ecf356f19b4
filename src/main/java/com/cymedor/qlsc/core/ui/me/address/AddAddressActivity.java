/*
 * Shows a form that creates a new shipping address or, when an AddressBean arrives in the intent
 * under "data", edits that address. onCreate binds the views, reads the extra and prefills the
 * form from it. The address button opens a province/city/county picker, whose callback stores the
 * three area ids in fields. The submit button sends either the add or the edit request, depending
 * on whether the bean is present. Both requests build an MD5 sign from the shared key and fixed
 * protocol pieces, and on success a dialog closes the screen once the user confirms it.
 */
package com.cymedor.qlsc.core.ui.me.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.cymedor.customeview.widgets.SwitchView;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;
import com.cymedor.customeview.zqdialog.showview.ZQShowView;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.AddressBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.AddressPickTask;
import com.cymedor.qlsc.utils.AddressSelUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.TextViewUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Whether addressBean is null is the one switch between add mode and edit mode; it decides the
 * title, the button text and which request the submit button sends.
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_address_sel)
    TextView btnAddressSel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.sv_default)
    SwitchView svDefault;

    /**
     * Null when the screen opens for a new address; it is assigned only in onCreate, from the
     * "data" extra.
     */
    private AddressBean addressBean;

    /**
     * Each of these pieces is a parameter name joined directly to its value, which is the form
     * used inside the sign string; the request maps carry the bare values separately.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity object is constructed, before onCreate runs; it is placed at
     * both ends of each sign string in this class.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * Passing null opens the empty add form; a non-null bean opens the edit form prefilled from
     * it.
     */
    public static void start(Context context, AddressBean data) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Area ids, not display names, are what get signed and sent. They stay null until the picker
     * sets them or, in edit mode, setViewData copies them from the bean.
     */
    private String province, city, county;

    /**
     * Request timestamp. It is refreshed at the start of edit and submit, so the value put in the
     * map matches the one hashed into the sign.
     */
    private String now_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Null when the screen is started without the extra, which keeps it in add mode.
        addressBean = (AddressBean) getIntent().getSerializableExtra("data");
        initview();
        initlistener();
    }

    private void initview() {
        setTitle("添加地址");
        now_date = DateUtils.now_date();
        if (addressBean != null) {
            setViewData();
        }
    }

    private void setViewData() {
        setTitle("修改地址");
        btnSubmit.setText("确认修改");
        etName.setText(addressBean.getName());
        etPhone.setText(addressBean.getMobile());
        etAddress.setText(addressBean.getAddress());
        // Copying the stored ids lets an edit be saved without reopening the picker; the visible
        // label is built from the separate *_text fields.
        province = addressBean.getProvince_id();
        city = addressBean.getCity_id();
        county = addressBean.getCountry_id();
        btnAddressSel.setText(addressBean.getProvince_id_text() +addressBean.getCity_id_text() +addressBean.getCountry_id_text());
        // Only the exact string "1" counts as default; any other value, null included, leaves the
        // switch off.
        svDefault.setOpened("1".equals(addressBean.getIs_default()));
    }

    private void initlistener() {
        btnAddressSel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popAddressSel();
            }
        });

        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The same button serves both modes and picks the request by whether a bean was
                // passed in.
                if (addressBean != null) {
                    edit();
                } else {
                    submit();
                }
            }
        });
    }

    private void edit() {
        //  edit
        now_date = DateUtils.now_date();
        // Stops with a toast if any of the three text fields is empty. No area check follows here:
        // the ids come from the bean unless the picker has replaced them.
        if (TextViewUtils.isEmptyWithToast(etName, etPhone, etAddress)) {
            return;
        }
        String method = "method" + "shuniu.user.goods.editaddress";
        String timestamp = "timestamp" + now_date;
        String id = "id" + addressBean.getId();
        String name = "name" + TextViewUtils.getText(etName);
        String mobile = "mobile" + TextViewUtils.getText(etPhone);
        String province_id = "province_id" + province;
        String city_id = "city_id" + city;
        String country_id = "country_id" + county;
        String address = "address" + TextViewUtils.getText(etAddress);
        String is_default;
        if (svDefault.isOpened()) {
            is_default = "is_default" + "1";
        } else {
            is_default = "is_default" + "0";
        }
        LogUtils.d("拼接字符串   " + address + city_id + country_id + format + id + is_default + method + mobile + name + province_id +id + sign_method + timestamp + timezone + ver);
        // The sign is MD5 of key, then every name-value piece in alphabetical order of name
        // (address, city_id, country_id, format, id, is_default, method, mobile, name,
        // province_id, sign_method, timestamp, timezone, ver), then key again; token and sign
        // itself are left out. A new field must be slotted into this order and also put into the
        // map below with the same value. For example, with the switch on, the is_default piece is
        // "is_default1".
        String sign = RxTool.Md5(key + address + city_id + country_id + format + id + is_default + method
                + mobile + name + province_id + sign_method + timestamp + timezone + ver + key); // md5加密
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.goods.editaddress");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        // The token is sent with the request but is not part of the signed string.
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", addressBean.getId());
        fileds.put("name", TextViewUtils.getText(etName));
        fileds.put("mobile", TextViewUtils.getText(etPhone));
        fileds.put("province_id", province);
        fileds.put("city_id", city);
        fileds.put("country_id", county);
        fileds.put("address", TextViewUtils.getText(etAddress));
        if (svDefault.isOpened()) {
            fileds.put("is_default", "1");
        } else {
            fileds.put("is_default", "0");
        }

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the success dialog can touch views. The subscription is handed to addSubscription on the
        // base activity.
        Subscription subscription = APIService.Builder.getServer().editaddress(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        // The screen closes only when the user confirms the dialog, not as soon as
                        // the request succeeds.
                        new ZQShowView(mContext).setText("修改完成").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }

    private void submit() {

        now_date = DateUtils.now_date();
        // validate
        if (TextViewUtils.isEmptyWithToast(etName, etPhone, etAddress)) {
            return;
        }
        // In add mode the picker callback is the only place that sets the ids, and it sets
        // province, city and county together. This single check on province therefore tells
        // whether an area was picked at all.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShortSafe("请选择地址");
            return;
        }
        String method = "method" + "shuniu.user.goods.addaddress";
        String timestamp = "timestamp" + now_date;
        String name = "name" + TextViewUtils.getText(etName);
        String mobile = "mobile" + TextViewUtils.getText(etPhone);
        String province_id = "province_id" + province;
        String city_id = "city_id" + city;
        String country_id = "country_id" + county;
        String address = "address" + TextViewUtils.getText(etAddress);
        String is_default;
        if (svDefault.isOpened()) {
            is_default = "is_default" + "1";
        } else {
            is_default = "is_default" + "0";
        }
        LogUtils.d("拼接字符串   " + address + city_id + country_id + format + is_default + method + mobile + name + province_id + sign_method + timestamp + timezone + ver);
        // The same alphabetical scheme as in edit, minus the id piece, which this request does not
        // carry.
        String sign = RxTool.Md5(key + address + city_id + country_id + format + is_default + method
                + mobile + name + province_id + sign_method + timestamp + timezone + ver + key); // md5加密
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.goods.addaddress");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("name", TextViewUtils.getText(etName));
        fileds.put("mobile", TextViewUtils.getText(etPhone));
        fileds.put("province_id", province);
        fileds.put("city_id", city);
        fileds.put("country_id", county);
        fileds.put("address", TextViewUtils.getText(etAddress));
        if (svDefault.isOpened()) {
            fileds.put("is_default", "1");
        } else {
            fileds.put("is_default", "0");
        }

        Subscription subscription = APIService.Builder.getServer().addaddress(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String result) {
                        new ZQShowView(mContext).setText("添加完成").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }

    private void popAddressSel() {
        // Exactly one of the two callbacks is expected: a toast when the area data fails to load,
        // or the picked province, city and county.
        AddressSelUtils.selPcc(this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Only the area ids are kept for the request; the names serve just as the button
                // label, separated by tabs.
                AddAddressActivity.this.province = province.getAreaId();
                AddAddressActivity.this.city = city.getAreaId();
                AddAddressActivity.this.county = county.getAreaId();
                LogUtils.e("province" + province + "city" + city + "county" + county);
                btnAddressSel.setText(province.getAreaName() + "\t" + city.getAreaName() + "\t" + county.getAreaName());
            }
        });
    }


}
