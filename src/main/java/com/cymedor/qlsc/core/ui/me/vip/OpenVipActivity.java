/*
 * Lets the user pick collection items and open VIP with them. On start it signs and sends a
 * class-info request and shows how many items may be picked. Tapping the image opens
 * OpenVipGoodsListActivity for result 101 and passes the current selection; the result supplies
 * the comma-joined ids and the picture. Tapping the open button needs a returned picture, then
 * signs and sends a request with those ids, and on success posts CLOSE_SET on RxBus and finishes.
 * Each request signs name-value pieces with MD5 around the key and needs now_date set first.
 */
package com.cymedor.qlsc.core.ui.me.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.GoodsNumBean;
import com.cymedor.qlsc.core.bean.me.VipcollectionclassinfoBean;
import com.cymedor.qlsc.core.bean.me.VipcollectionlistDateBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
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

public class OpenVipActivity extends BaseActivity {
    /**
     * Picture URL handed back by the picker; it stays empty until a result arrives, and the open
     * button refuses while it is empty.
     */
    private String goods_thumb ="";
    /**
     * Selection handed to the picker under "goods" and replaced by the bean it returns, so
     * reopening the picker shows the earlier picks ticked.
     */
    private VipcollectionlistDateBean selection =new VipcollectionlistDateBean();
    /**
     * Picked item ids joined by commas, e.g. "3,7"; the same string is both signed and sent as
     * collection_id.
     */
    private String collection_id = "";
    private String number;
    private String order_no;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private String now_date;
    /**
     * Each of these holds a parameter name glued to its value, e.g. "ver" plus "1.0"; they are
     * only pieces of the signed string, while the request maps carry the bare values.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity object is built, and placed at both ends of every signed string.
     */
    String key = UserManager.getInstance().getKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);
        // initview must run before loadData because it sets now_date, which both the timestamp
        // field and the sign use.
        initview();
        loadData();
        initlistener();
    }

    private void initview() {
        setTitle("开通VIP");
        now_date = DateUtils.now_date();
    }


    private void initlistener() {
        iv_yyzz.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(OpenVipActivity.this, OpenVipGoodsListActivity.class);
                intent.putExtra("goods",selection);
                startActivityForResult(intent,101);
            }
        });
        tv_open_vip.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // goods_thumb is only set in onActivityResult, so this blocks opening until the
                // picker has returned once.
                if (goods_thumb.equals("")){
                    ToastUtils.showShort("请选择勋章");
                    return;
                }else {
                    // Refreshed here so the open request carries the current time rather than the
                    // time the screen opened; the same value goes into the sign and the timestamp
                    // field.
                    now_date = DateUtils.now_date();
                    openvip();
                }
            }
        });
    }

    private void loadData() {
        String  method = "method"+"shuniu.user.vip.getvipcollectionclassinfo";
        String  timestamp = "timestamp"+now_date;
        // The pieces follow parameter names in alphabetical order (format, method, sign_method,
        // timestamp, timezone, ver) between two copies of the key; token is sent but not signed.
        String sign = RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.vip.getvipcollectionclassinfo");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        Subscription subscription = APIService.Builder.getServer().getvipcollectionclassinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<VipcollectionclassinfoBean>(mContext) {
                    @Override
                    public void handleSuccess(VipcollectionclassinfoBean result) {
                      // For a count of 3 the label reads "x 3".
                      tv_num.setText("x "+result.getOpen_vip_collection_num());
                    }
                });
        addSubscription(subscription);
    }

    private void openvip() {
        String  method = "method"+"shuniu.user.vip.openvip";
        String  timestamp = "timestamp"+now_date;
        // Signed as "collection_id" plus the joined ids, e.g. "collection_id3,7", and placed first
        // because that name sorts ahead of format.
        String  collection_ids = "collection_id"+collection_id;
        String sign = RxTool.Md5(key+collection_ids+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  "+sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method","shuniu.user.vip.openvip");
        fileds.put("timestamp",now_date);
        fileds.put("timezone","Asia/Shanghai");
        fileds.put("format","json");
        fileds.put("ver","1.0");
        fileds.put("sign_method","md5");
        fileds.put("token",UserManager.getInstance().getToken());
        fileds.put("sign",sign);
        fileds.put("collection_id",collection_id);
        Subscription subscription = APIService.Builder.getServer().getvipcollectionclassinfo(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<VipcollectionclassinfoBean>(mContext) {
                    @Override
                    public void handleSuccess(VipcollectionclassinfoBean result) {
                        ToastUtils.showShort("开通成功");
                        // Posts CLOSE_SET with an empty payload before this screen finishes.
                        RxBus.getDefault().post(RxCodeConstants.CLOSE_SET,"");
                        finish();
                    }
                });
        addSubscription(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 101 and data is taken, whatever its result code; a return
        // with no data leaves the earlier choice in place.
        if (requestCode == 101 && data != null){
            selection = (VipcollectionlistDateBean) data.getSerializableExtra("collection_id");
            LogUtils.d("22222222"+selection);
            LogUtils.d("长度"+selection.getList().size());
            String joinedIds="";
            // With ids 3 and 7 this builds "3,7,", which the next step trims to "3,7"; with no
            // picked items it stays empty.
            for (int i = 0; i < selection.getList().size(); i++) {
                joinedIds += selection.getList().get(i).getId()+",";
            }
            // Drop the trailing comma, if anything was selected
            collection_id = joinedIds.isEmpty() ? "" : joinedIds.substring(0,joinedIds.length()-1);
            LogUtils.d("collection_id   "+collection_id);
            // The picker returns the class picture rather than one per item, so the image is the
            // same whichever items were picked.
            goods_thumb = data.getStringExtra("goods_thumb");
            ImageLoadUitls.loadImage(iv_yyzz,goods_thumb);
        }
    }
}
