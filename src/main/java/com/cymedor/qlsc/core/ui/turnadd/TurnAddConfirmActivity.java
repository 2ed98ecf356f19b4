/*
 * Lists the current user's collections alongside the recipient's avatar, name and phone, as the
 * first step of a transfer. onCreate reads the mobile and recipient bean, sets up the list,
 * attaches the handlers and loads the collections. Choosing one opens TurnAddCenterActivity with
 * the same recipient and the chosen item. This screen also subscribes to the CLOSE_ZHUANZENG event
 * that TurnAddCenterActivity posts after a successful donation and finishes when it arrives, so
 * the user returns past both screens.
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
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.turnadd.TurnAddConfirmAdapter;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListBean;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListDataBean;
import com.cymedor.qlsc.core.bean.turnadd.SearchacceptuserBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.click.PerfectItemClickListener;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TurnAddConfirmActivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private String mobile;
    private SearchacceptuserBean searchacceptuserBean = null;
    private TurnAddConfirmAdapter turnAddConfirmAdapter;
    private String now_date;

    /**
     * These are name+value pieces for the signature, built the same way as in
     * TurnAddCenterActivity.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    String key = UserManager.getInstance().getKey();
    /**
     * Stays 1 in this class, so the list is fetched as a single page of up to 5000 items, and no
     * further pages are loaded.
     */
    private int page = 1;

    /**
     * initView reads the recipient bean's fields immediately, so it must not be null.
     */
    public static void start(Context context, String mobile, SearchacceptuserBean searchacceptuserBean) {
        Intent intent = new Intent(context, TurnAddConfirmActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("searchacceptuserBean", searchacceptuserBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_add_confirm);
        ButterKnife.bind(this);
        initView();
        initData();
        initlistener();
        getcollectionlist();
    }

    private void initlistener() {
        turnAddConfirmAdapter.setOnItemClickListener(new PerfectItemClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked item is passed on whole as a Serializable extra, so the next screen
                // can show it without another request.
                GetCollectionListDataBean getCollectionListDataBean = turnAddConfirmAdapter.getItem(position);
                TurnAddCenterActivity.start(mContext, mobile, searchacceptuserBean, getCollectionListDataBean);
            }
        });

        // Because of observeOn, finish() runs on the main thread wherever the event is posted
        // from.
        Subscription closeSubscription = RxBus.getDefault().toObservable(RxCodeConstants.CLOSE_ZHUANZENG, String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        finish();
                    }
                });
        addSubscription(closeSubscription);
    }

    private void initView() {
        setTitle("转赠中心");
        mobile = getIntent().getStringExtra("mobile");
        searchacceptuserBean = getSerializableExtra("searchacceptuserBean");
        ImageLoadUitls.loadImage(iv_user_photo, searchacceptuserBean.getAvatar());
        tv_name.setText(searchacceptuserBean.getUsername());
        tv_phone.setText(searchacceptuserBean.getMobile());
        now_date = DateUtils.now_date();
        // The layout manager is set here and the adapter in initData; initlistener must run after
        // initData because it uses that adapter.
        listContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        turnAddConfirmAdapter = new TurnAddConfirmAdapter();
        listContent.setAdapter(turnAddConfirmAdapter);
    }

    private void getcollectionlist() {
        String method = "methodshuniu.user.collection.getcollectionlist";
        String timestamp = "timestamp" + now_date;
        // Only the common pairs are signed; page, page_size, sort and token are sent unsigned.
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.collection.getcollectionlist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "5000");
        fileds.put("sort", "asc");

        Subscription subscription = APIService.Builder.getServer().getcollectionlist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<GetCollectionListBean>() {
                    @Override
                    public void handleSuccess(GetCollectionListBean result) {
                        // Appends to what the adapter already holds; the request runs once, from
                        // onCreate.
                        turnAddConfirmAdapter.addData(result.getData());
                    }
                });
        addSubscription(subscription);
    }
}
