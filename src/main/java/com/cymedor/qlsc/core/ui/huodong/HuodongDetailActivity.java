/*
 * Shows the detail screen for one invitation activity. The activity passed in the intent fills the
 * header, a two-tab pager holds the ranking and personal invite lists, and two signed requests
 * fetch the user's invitation counts and the poster backgrounds with their share link. initView
 * must run first because it sets now_date and dataBean, and initData and both requests read them.
 * The poster response fills posterBeans, shareUrl and a second pager, which the copy and download
 * buttons use. The click handler also shows or hides the poster panel.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.huodong.ActivitylistBean;
import com.cymedor.qlsc.core.bean.huodong.InviteimgBean;
import com.cymedor.qlsc.core.bean.huodong.UserinviteBean;
import com.cymedor.qlsc.core.bean.me.PosterBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.me.PosterFragment;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.ToastUtils;
import com.cymedor.qlsc.utils.click.AntiShake;
import com.cymedor.qlsc.utils.view.FirstInViewPagerTabView;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuodongDetailActivity extends BaseActivity {


    @BindView(R.id.iv_img)
    RoundCornerImageView iv_img;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_shiming_num)
    TextView tv_shiming_num;
    @BindView(R.id.tv_fufei_num)
    TextView tv_fufei_num;
    @BindView(R.id.tv_huoyue_num)
    TextView tv_huoyue_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.psts)
    SlidingTabLayout psts;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.viewPager2)
    ViewPager viewPager2;

    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;


    //活动实体类
    private ActivitylistBean.DataBean dataBean;
    /**
     * The tab to open first, read from the "position" extra. start() puts no such extra, so
     * screens launched through start() open on tab 0.
     */
    private int position = 0;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private List<Fragment> posterFragmentList = new ArrayList<>();

    // 时间戳
    private String now_date;
    /**
     * Pieces for the request signature, each a parameter name joined to its value, for example
     * "format" + "json". getuserdata and loadImg join them with a method piece and a timestamp
     * piece, between two copies of key.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once from UserManager when the activity instance is constructed, so later key changes
     * do not reach this screen.
     */
    String key = UserManager.getInstance().getKey();

    private List<PosterBean> posterBeans;

    /**
     * Passes dataBean as a Serializable extra under "dataBean". initView reads it back and uses it
     * without a null check, so any other launch path must supply the same key.
     */
    public static void start(Context context, ActivitylistBean.DataBean dataBean) {
        Intent starter = new Intent(context, HuodongDetailActivity.class);
        starter.putExtra("dataBean", dataBean);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_detail);

        ButterKnife.bind(this);
        // The order matters: initView sets dataBean and now_date before initData and the two
        // requests read them.
        initView();
        initData();
        getuserdata();
        loadImg();
    }

    private void initView() {
        setTitle("我的邀请数据");
        // The timestamp is taken once, so both requests from this screen carry and sign the same
        // now_date.
        now_date = DateUtils.now_date();
        dataBean = getSerializableExtra("dataBean");
        position = getIntent().getIntExtra("position", 0);
        tv_titles.setText(dataBean.getTitles());
        tv_time.setText(dataBean.getRange_date_text());
        ImageLoadUitls.loadImage(iv_img, dataBean.getImg());
    }

    private void initData() {
        fragmentList.add(InviteRankingFragment.newInstance(dataBean.getId()));
        fragmentList.add(InviteListFragment.newInstance(dataBean.getId()));
        titles.add("排行榜");
        titles.add("我的");

        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 covers both tabs, so neither list fragment is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 加载数据
     */
    private void getuserdata() {
        // The method piece is "method" joined to the API method name, in the same form as the
        // fields above.
        String method = "methodshuniu.user.invite.userinvitestatistics";
        String timestamp = "timestamp"+now_date;
        // The signed string runs key, format, method, sign_method, timestamp, timezone, ver, key,
        // which is the parameter names in alphabetical order wrapped by key, and is hashed with
        // MD5. token and activity_id are sent but are not part of this string.
        String sign = RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  " +sign);
        // 6 is only the initial capacity. The map receives nine entries and grows as needed.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.userinvitestatistics");
        fileds.put("timestamp",now_date );
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        // Limits the statistics to the activity shown on this screen.
        fileds.put("activity_id", String.valueOf(dataBean.getId()));
        Subscription subscription = APIService.Builder.getServer()
                .userinvitestatistics(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<UserinviteBean>(mContext) {
                    @Override
                    public void handleSuccess(UserinviteBean result) {
                        tv_shiming_num.setText(result.getReal());
                        tv_fufei_num.setText(result.getPay());
                        tv_huoyue_num.setText(result.getActive());
                    }
                });
        // The subscription is handed to BaseActivity through addSubscription instead of being kept
        // here.
        addSubscription(subscription);
    }


    /**
     * 加载数据
     */
    private void loadImg() {
        String method = "methodshuniu.user.invite.getinviteimg";
        String timestamp = "timestamp"+now_date;
        // Same signing scheme as getuserdata with only the method piece changed. This request
        // sends no activity_id.
        String sign = RxTool.Md5(key+format+method+sign_method+timestamp+timezone+ver+key);
        LogUtils.d("sign  " +sign);
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.user.invite.getinviteimg");
        fileds.put("timestamp",now_date );
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);

        Subscription subscription = APIService.Builder.getServer()
                .getinviteimg(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<InviteimgBean>(mContext) {
                    @Override
                    public void handleSuccess(InviteimgBean result) {
                        // Until this response arrives, posterBeans and shareUrl stay unset. The copy
                        // and download buttons read them.
                        posterBeans = result.getBackground();
                        shareUrl = result.getLink();
                        // Adds one PosterFragment per background, each given the same QR code from
                        // the response. Pager index i therefore matches posterBeans index i, which
                        // the tv_download case relies on.
                        for (PosterBean bean : result.getBackground()) {
                            posterFragmentList.add(PosterFragment.newInstance(bean.getImg(), result.getQrcode()));
                        }
                        // Uses the two-argument adapter with no page titles, because tabView draws
                        // its own indicator.
                        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), posterFragmentList);
                        viewPager2.setAdapter(fragmentPagerAdapter);
                        viewPager2.setOffscreenPageLimit(3);
                        // tabView follows viewPager2 only after the pager has its adapter.
                        tabView.setViewPager(viewPager2);
                    }
                });
        addSubscription(subscription);
    }

    private String shareUrl;

    @OnClick({R.id.btn_get_auth_code, R.id.tv_quxiao, R.id.tv_copy_connection, R.id.tv_download, R.id.ll_poster})
    public void onViewClicked(View view) {
        // A click is dropped when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            // Clicks on the poster panel itself do nothing, so they do not fall through to views
            // behind it.
            case R.id.ll_poster:
                break;
            case R.id.btn_get_auth_code:
                // btn_get_auth_code shows the poster panel, and tv_quxiao hides it again.
                llPoster.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_quxiao:
                llPoster.setVisibility(View.GONE);
                break;
            case R.id.tv_copy_connection:
                // The branch is chosen from the SDK level parsed by getSDKVersionNumber. Both
                // branches write shareUrl, and the toast below appears whichever branch ran.
                if (getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareUrl);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, shareUrl);
                    clipboard.setPrimaryClip(clip);
                }
                ToastUtils.showShortSafe("已复制到粘贴板");
                break;
            case R.id.tv_download:
                // Posts RxBus event DOWN_IMG with the current poster index as a string, e.g. "2" on the
                // third page. Nothing is posted before the posters arrive, or if that index is not
                // below posterBeans.size().
                for (int i = 0; posterBeans != null && i < posterBeans.size(); i++) {
                    if (i == viewPager2.getCurrentItem()) {
                        RxBus.getDefault().post(RxCodeConstants.DOWN_IMG, String.valueOf(i));
                    }
                }
                break;
        }
    }

    /**
     * Parses the string Build.VERSION.SDK, so "29" gives 29. A non-numeric value gives 0, which
     * sends tv_copy_connection to its else branch.
     */
    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

}
