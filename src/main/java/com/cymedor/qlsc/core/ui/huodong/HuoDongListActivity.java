/*
 * Shows the signed-in user's invitation screen: a profile header, four invite counters, a paged
 * list of activities and a hidden poster with an invite code. onCreate binds the views, fills the
 * header from the user bean passed in the intent, builds the adapter, wires the listeners, then
 * fires two requests: one for the counters and one for the first list page. Both requests build
 * the same signed parameter map from the shared key, timestamp and constant fragments, and differ
 * only in method name, with the list call adding paging fields. The page field is shared between
 * getlist and the refresh listener: successful loads advance it and a pull-to-refresh resets it.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.adapter.me.HuodongListAdapter;
import com.cymedor.qlsc.core.bean.huodong.ActivitylistBean;
import com.cymedor.qlsc.core.bean.huodong.UserinviteBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.bean.userout.NewUserInfoBean;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.QuickAdapterUtils;
import com.cymedor.qlsc.utils.SaveImageUtils;
import com.cymedor.qlsc.utils.click.PerfectClickListener;
import com.cymedor.qlsc.utils.click.PerfectOnItemChildClickListener;
import com.vondear.rxtool.RxTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuoDongListActivity extends BaseActivity {

    @BindView(R.id.refrensh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private HuodongListAdapter huodongListAdapter;
    private View noDataView = null;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shiming_num)
    TextView tv_shiming_num;
    @BindView(R.id.tv_fufei_num)
    TextView tv_fufei_num;
    @BindView(R.id.tv_huoyue_num)
    TextView tv_huoyue_num;

    @BindView(R.id.ll_get_code)
    LinearLayout ll_get_code;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_shiming)
    ImageView ivShiming;
    @BindView(R.id.iv_yaoqing_close)
    ImageView iv_yaoqing_close;
    @BindView(R.id.iv_yaoqing_code)
    ImageView iv_yaoqing_code;
    @BindView(R.id.ll_poster)
    LinearLayout ll_poster;
    private NewUserInfoBean newUserInfoBean;
    /**
     * Set once in initview and reused as the timestamp of every request from this screen, so later
     * pages and refreshes send the value captured when the screen was created.
     */
    private String now_date;
    /**
     * Next page to request; starts at 1, advances only after a successful list response, and is
     * reset to 1 by pull-to-refresh.
     */
    private int page = 1;
    /**
     * These four strings are the parameter names joined to their values and are used only to build
     * the signature string; the request maps send the bare values instead.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity is constructed and placed at both ends of each signature string.
     */
    String key = UserManager.getInstance().getKey();
    /**
     * initview reads this extra back under the same key and dereferences it at once, so the
     * activity must always be started with the bean attached.
     */
    public static void start(Context context,NewUserInfoBean newUserInfoBean) {
        Intent starter = new Intent(context, HuoDongListActivity.class);
        starter.putExtra("newUserInfoBean",newUserInfoBean);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong_list);
        ButterKnife.bind(this);
        // Order matters here: views are bound before initview uses them, initview sets now_date
        // before either request signs with it, and initData creates the adapter that initEvent
        // attaches its click listener to.
        initview();
        initData();
        initEvent();
        getuserdata();
        getlist();
    }

    private void initview() {
        setTitle("活动列表");
        newUserInfoBean = getSerializableExtra("newUserInfoBean");
        now_date = DateUtils.now_date();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        ImageLoadUitls.loadHeaderImage(ivUserPhoto, newUserInfoBean.getAvatar());
        tvName.setText(newUserInfoBean.getUsername());
        tvPhone.setText(settingphone(newUserInfoBean.getMobile()));
        // The verified badge follows the global user state, not the bean passed in the intent.
        if (UserManager.getInstance().isSmrz())
            ivShiming.setImageResource(R.drawable.yishiming);
        else {
            ivShiming.setImageResource(R.drawable.weishiming);
        }
    }

    private void initData() {
        huodongListAdapter = new HuodongListAdapter();
        listContent.setAdapter(huodongListAdapter);
        // The adapter shows this view whenever its data list is empty, including right after a
        // refresh clears it.
        noDataView = QuickAdapterUtils.newInstance().getNodataView(this);
        huodongListAdapter.setEmptyView(noDataView);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page value, which the last successful load has
                // already advanced.
                getlist();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list emptied before the fetch, so page one is not
                // appended after stale rows.
                page = 1;
                huodongListAdapter.getData().clear();
                huodongListAdapter.notifyDataSetChanged();
                getlist();
            }
        });
        huodongListAdapter.setOnItemChildClickListener(new PerfectOnItemChildClickListener() {
            @Override
            protected void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data list; the detail link opens in the
                // in-app web screen, and the join button passes the whole item to the detail
                // screen.
                switch (view.getId()) {
                    case R.id.ll_detail_url:
                        LogUtils.d("查看链接");
                        WebToolsActivity.start(HuoDongListActivity.this,"详情",huodongListAdapter.getData().get(position).getDetail_url(),0);
                        break;
                    case R.id.tv_ok:
                        LogUtils.d("立即参与");
                        HuodongDetailActivity.start(mContext,huodongListAdapter.getData().get(position));
                        break;
                }
            }
        });
        ll_get_code.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The invite-code poster is an overlay that stays in the layout; these two
                // listeners only toggle its visibility.
                ll_poster.setVisibility(View.VISIBLE);
            }
        });

        iv_yaoqing_close.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ll_poster.setVisibility(View.GONE);
            }
        });


        iv_yaoqing_code.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SaveImageUtils.saveBitmap(iv_yaoqing_code);
            }
        });
    }

    private void getuserdata() {
        String method = "methodshuniu.user.invite.userinvitestatistics";
        // The name prefix matches the fragments in the fields above, while the map below sends
        // now_date on its own.
        String timestamp = "timestamp" + now_date;
        // Signature: MD5 of the key-wrapped, name-prefixed request parameters
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        // Each signed field goes in with its bare value; token and sign are sent but are not part
        // of the signed string.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.userinvitestatistics");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        Subscription subscription = APIService.Builder.getServer().userinvitestatistics(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<UserinviteBean>(mContext) {
                    @Override
                    public void handleSuccess(final UserinviteBean result) {
                        // Runs on the main thread because of observeOn, so the counter views can
                        // be set directly.
                        tv_num.setText(result.getAll());
                        tv_shiming_num.setText(result.getReal());
                        tv_fufei_num.setText(result.getPay());
                        tv_huoyue_num.setText(result.getActive());
                    }
                });
        addSubscription(subscription);
    }

    private void getlist() {
        // Uses the same signing scheme as getuserdata and changes only the method name, so the
        // signature does not depend on the page requested.
        String method = "methodshuniu.user.invite.activitylist";
        String timestamp = "timestamp" + now_date;
        // Signature: MD5 of the key-wrapped, name-prefixed request parameters
        String sign = RxTool.Md5(key + format + method + sign_method + timestamp + timezone + ver + key);
        LogUtils.d("sign  " + sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.activitylist");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // The paging fields are added after signing and do not affect sign; each page holds ten
        // items.
        fileds.put("page", String.valueOf(page));
        fileds.put("page_size", "10");
        Subscription subscription = APIService.Builder.getServer().activitylist(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<ActivitylistBean>(refresh) {
                    @Override
                    public void handleSuccess(final ActivitylistBean result) {
                        // Appends rather than replaces, so pages accumulate until a refresh clears
                        // the list; because page advances only here, a failed request asks for the
                        // same page again on the next load-more.
                        huodongListAdapter.addData(result.getData());
                        page++;
                    }
                });
        addSubscription(subscription);
    }
    // Masks the middle four digits of an 11-digit phone number
    public static String settingphone(String phone) {
        // Keeps the first three and last four digits of each run of eleven digits, so 13812345678
        // becomes 138****5678; input without eleven consecutive digits is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
