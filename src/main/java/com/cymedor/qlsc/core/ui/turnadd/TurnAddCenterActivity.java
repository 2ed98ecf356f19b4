/*
 * Shows one collection item (image, name, count, price) and lists its numbered units, so the user
 * can give a chosen unit to the recipient whose mobile was passed in. onCreate reads the extras,
 * builds the list, attaches the click handler and requests the units. Tapping a unit's ok button
 * opens a payment-password keypad, and completing it sends a signed donation request. Both
 * requests sign their parameters by joining name+value pairs in alphabetical order of name between
 * two copies of the user key and taking the MD5. On success a close event is posted on RxBus and
 * the screen finishes.
 */
package com.cymedor.qlsc.core.ui.turnadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cymedor.customeview.apppay.OnCallBack;
import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.turnadd.TrunNumberAdapter;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListDataBean;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListDataBean;
import com.cymedor.qlsc.core.bean.turnadd.SearchacceptuserBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.uspay.AppInnerPay;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;
import com.vondear.rxtool.RxTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TurnAddCenterActivity extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    private TrunNumberAdapter numberAdapter;
    @BindView(R.id.iv_img)
    RoundCornerImageView iv_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    /**
     * Each string is a parameter name joined to its value, the exact piece that goes into the
     * signature text; the request maps carry the bare values separately.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity object is constructed, so a key change while this screen is open
     * is not picked up here.
     */
    String key = UserManager.getInstance().getKey();

    /**
     * Set once in initView and reused as the timestamp of every request made from this screen, so
     * later requests carry the time the screen was opened.
     */
    private String now_date;
    private String mobile;
    private SearchacceptuserBean searchacceptuserBean;
    private GetCollectionListDataBean getCollectionListDataBean;
    protected PasswordKeypad passwordKeypad;

    /**
     * Both beans travel as Serializable extras; initView reads getCollectionListDataBean's fields
     * immediately, so it must not be null.
     */
    public static void start(Context context, String mobile, SearchacceptuserBean searchacceptuserBean, GetCollectionListDataBean getCollectionListDataBean) {
        Intent intent = new Intent(context, TurnAddCenterActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("searchacceptuserBean", searchacceptuserBean);
        intent.putExtra("getCollectionListDataBean", getCollectionListDataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_add_center);
        ButterKnife.bind(this);
        // Order matters: initView fills now_date and the item bean, initData creates
        // numberAdapter, initlistener attaches to that adapter, and the request needs all three.
        initView();
        initData();
        initlistener();
        getcollectionnolist();
    }

    private void initView() {
        setTitle("转赠中心");
        now_date = DateUtils.now_date();
        mobile = getIntent().getStringExtra("mobile");
        searchacceptuserBean = getSerializableExtra("searchacceptuserBean");
        getCollectionListDataBean = getSerializableExtra("getCollectionListDataBean");
        ImageLoadUitls.loadImage(iv_img, getCollectionListDataBean.getImg());
        tv_goods_name.setText(getCollectionListDataBean.getName());
        tv_num.setText(getCollectionListDataBean.getTotal_num());
        tv_goods_price.setText(getCollectionListDataBean.getPrice());
    }

    private void initData() {
        numberAdapter = new TrunNumberAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(numberAdapter);
    }

    private void initlistener() {
        numberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ok child view start a transfer; other child views in the row
                // are ignored, and the unit id comes from the adapter's current data at the tapped
                // position.
                if (view.getId() == R.id.ok) {
                    String id = numberAdapter.getData().get(position).getId();
                    showPayPwdKeypad(id);
                }
            }
        });
    }

    private void showPayPwdKeypad(String id) {
        // The keypad is kept in a field so the completion callback and the failure handler can
        // dismiss it later; the callback's own passwordKeypad parameter shadows it, hence the
        // qualified reference below.
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(
                getSupportFragmentManager(), this, new OnCallBack() {
                    @Override
                    public void onForgetPassword() {
                    }

                    @Override
                    public void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad) {
                        // The password is not checked locally; it is sent with the request, and
                        // the server's answer decides success or failure.
                        donation(id, password);
                    }

                    @Override
                    public void onPasswordCorrectly() {
                        TurnAddCenterActivity.this.passwordKeypad.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    private void donation(String id, CharSequence password) {
        String method = "methodshuniu.user.collection.donation";
        String timestamp = "timestamp" + now_date;
        String ids = "id" + id;
        String mobiles = "mobile" + mobile;
        String pay_pwd = "pay_pwd" + password.toString();
        // For unit id 7 the signed text is key + "formatjson" + "id7" +
        // "methodshuniu.user.collection.donation" + "mobile"+mobile + "pay_pwd"+password +
        // "sign_methodmd5" + "timestamp"+now_date + "timezoneAsia/Shanghai" + "ver1.0" + key,
        // which is the pairs in alphabetical name order.
        String sign = RxTool.Md5(key + format + ids + method + mobiles + pay_pwd + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // Holds the bare values; token is sent but is not part of the signed text. The capacity of
        // 6 is only a sizing hint, and the map grows to its eleven entries.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.donation");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("id", id);
        fileds.put("mobile", mobile);
        fileds.put("pay_pwd", password.toString());

        Subscription subscription = APIService.Builder.getServer().donation(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<String>() {
                    @Override
                    public void handleSuccess(String result) {
                        ToastUtils.showShort("转赠成功");
                        // TurnAddConfirmActivity listens for this event and finishes, so both
                        // transfer screens close together.
                        RxBus.getDefault().post(RxCodeConstants.CLOSE_ZHUANZENG, "");
                        TurnAddCenterActivity.this.finish();
                    }

                    @Override
                    public void handleFail(String msg) {
                        ToastUtils.showShort(msg);
                        // Dismissing the keypad on failure leaves the list in place, so the user
                        // can pick a unit and try again.
                        TurnAddCenterActivity.this.passwordKeypad.dismiss();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the numbered units of the chosen collection class with status 1, up to 5000 in one
     * page, and appends them to the list.
     */
    private void getcollectionnolist() {
        String method = "methodshuniu.user.collection.getcollectionnolist";
        String timestamp = "timestamp" + now_date;
        String collection_class_ids = "collection_class_id" + getCollectionListDataBean.getId();
        // Only collection_class_id joins the common pairs, and it goes first because it sorts
        // first; page_size, status and token are sent but not signed.
        String sign = RxTool.Md5(key + collection_class_ids + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.getcollectionnolist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page_size", "5000");
        fileds.put("collection_class_id", getCollectionListDataBean.getId());
        fileds.put("status", "1");

        Subscription subscription = APIService.Builder.getServer().getcollectionnolistData(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<MeCollectionNoListDataBean>() {
                    @Override
                    public void handleSuccess(MeCollectionNoListDataBean result) {
                        // addData appends rather than replaces; this runs only once, from
                        // onCreate.
                        numberAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }
}
