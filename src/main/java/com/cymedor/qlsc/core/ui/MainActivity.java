/*
 * Hosts the app's bottom-tab screen: fragments are chosen from flags in UserManager, added hidden
 * into fy_content in one transaction, and a simulated tab click shows the first one. When
 * status_check is "1" there are three tabs (home, then mall or market depending on if_consignment,
 * then me); otherwise the home tab is hidden and only mall and me exist. onViewClicked maps each
 * tab view to an index in fragmentList, hides the fragment at currentShow and shows the new one,
 * so it and initView must agree on the same status_check. loadBasicConfig runs on create and on
 * every resume, fetching a signed basic-config response and copying its payment and feature
 * switches into UserManager.
 */
package com.cymedor.qlsc.core.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.http.BaseObjNewSubscriber;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.bean.BasicBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.home.HomeFragment;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.mall.MallFragment;
import com.cymedor.qlsc.core.ui.market.MarketFragment;
import com.cymedor.qlsc.core.ui.me.MeFragment;
import com.cymedor.qlsc.http.server.APIService;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.DateUtils;
import com.cymedor.qlsc.utils.PhoneUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.RxTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    public static boolean showShopFragment = false;
    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Index into fragmentList of the fragment now visible; starts at 0, which is the first
     * fragment added in every layout initView builds.
     */
    private int currentShow = 0;

    private BasicBean basicBean;
    private String type = "0";

    /**
     * Built by initView and null until then; onViewClicked indexes into it.
     */
    private List<Fragment> fragmentList = null;

    /**
     * Name+value pairs already joined in the form the signature string needs; the request map
     * carries the same values without the name prefix.
     */
    String timezone = "timezoneAsia/Shanghai";
    String format = "formatjson";
    String ver = "ver1.0";
    String sign_method = "sign_methodmd5";
    /**
     * Read once when the activity is constructed; loadBasicConfig signs with this value even if
     * UserManager's key changes later.
     */
    String key = UserManager.getInstance().getKey();

    private String now_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: initView adds the tabs anew each time.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        UMConfigure.setLogEnabled(false);
        // Called before initView, but the response arrives asynchronously on the main thread, so
        // initView still uses the if_consignment stored by an earlier response.
        loadBasicConfig();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs right after onCreate's call; later resumes, such as returning
        // from another screen, refresh the stored switches.
        loadBasicConfig();
    }

    private void initView() {
        LogUtils.d(UserManager.getInstance().getStatus_check());
        // The "1" layout has three fragments at indices 0 home, 1 mall or market, 2 me;
        // onViewClicked relies on this order.
        if (UserManager.getInstance().getStatus_check().equals("1")) {
            // if_consignment "0" selects MallFragment; any other value selects MarketFragment, and
            // the tab text changes to match.
            if (UserManager.getInstance().getIf_consignment().equals("0")) {
                tvMarket.setText("文创商城");
                fragmentList = new ArrayList<>();
                fragmentList.add(new HomeFragment());
                fragmentList.add(new MallFragment());
                fragmentList.add(new MeFragment());
                // All fragments are added and hidden in one commit, so switching tabs only toggles
                // visibility and each fragment keeps its views.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragmentList) {
                    ft.add(R.id.fy_content, fragment);
                }
                for (Fragment fragment : fragmentList) {
                    ft.hide(fragment);
                }
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // but the transaction may then be lost on restore.
                ft.commitAllowingStateLoss();
                // Goes through onViewClicked, which hides index 0 (currentShow is still 0) and
                // shows the home fragment.
                tvHome.performClick();
            } else {
                tvMarket.setText("寄售市场");
                fragmentList = new ArrayList<>();
                fragmentList.add(new HomeFragment());
                fragmentList.add(new MarketFragment());
                fragmentList.add(new MeFragment());
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragmentList) {
                    ft.add(R.id.fy_content, fragment);
                }
                for (Fragment fragment : fragmentList) {
                    ft.hide(fragment);
                }
                ft.commitAllowingStateLoss();
                tvHome.performClick();
            }

        } else {
            fragmentList = new ArrayList<>();
            // Without status "1" the home tab is gone and indices shift: 0 is mall, 1 is me.
            tvHome.setVisibility(View.GONE);
            fragmentList.add(new MallFragment());
            fragmentList.add(new MeFragment());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragmentList) {
                ft.add(R.id.fy_content, fragment);
            }
            for (Fragment fragment : fragmentList) {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
            // tv_market maps to index 0 in this layout, so the mall fragment is shown first.
            tvMarket.performClick();
        }

    }


    private void initData() {
    }

    @OnClick({R.id.tv_home, R.id.tv_market, R.id.tv_me})
    public void onViewClicked(View view) {
        // Opening the me tab while logged out goes to login instead and leaves the selected tab
        // and visible fragment unchanged.
        if (view.getId() == R.id.tv_me && !UserManager.getInstance().isLogin()) {
            toActivity(LoginActivity.class);
            return;
        }
        if (UserManager.getInstance().getStatus_check().equals("1")) {
            tvHome.setSelected(false);
            tvMarket.setSelected(false);
            tvMe.setSelected(false);
            view.setSelected(true);
        } else {
            // tvHome is hidden in this layout, so its selected state is left as is.
            tvMarket.setSelected(false);
            tvMe.setSelected(false);
            view.setSelected(true);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The old fragment is hidden first; clicking the tab already shown hides and shows it in
        // one transaction, leaving it visible.
        ft.hide(fragmentList.get(currentShow));
        if (UserManager.getInstance().getStatus_check().equals("1")) {
            switch (view.getId()) {
                case R.id.tv_home:
                    currentShow = 0;
                    ft.show(fragmentList.get(0));
                    break;
                case R.id.tv_market:
                    currentShow = 1;
                    ft.show(fragmentList.get(1));
                    break;
                case R.id.tv_me:
                    currentShow = 2;
                    ft.show(fragmentList.get(2));
                    break;
            }
            ft.commitAllowingStateLoss();
        } else {
            switch (view.getId()) {
                case R.id.tv_market:
                    currentShow = 0;
                    ft.show(fragmentList.get(0));
                    break;
                case R.id.tv_me:
                    currentShow = 1;
                    ft.show(fragmentList.get(1));
                    break;
            }
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 keeps a held-down back key from counting as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, not over 2000, so the
        // second one finishes the activity; a second press at 12500 ms would instead show the
        // toast again and restart the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            //如果两次按键时间间隔大于2000毫秒，则不退出
            ToastUtils.showShortSafe("再按一次退出");
            mExitTime = System.currentTimeMillis();//更新mExitTime
        } else {
            finish();//否则退出程序
        }
    }

    //拉取基础配置（支付开关等）
    private void loadBasicConfig() {
        now_date = DateUtils.now_date();
        String method = "methodshuniu.basicconfig.getbasic";
        String timestamp = "timestamp" + now_date;

        String is_type = "is_type1";

        // Signature is MD5 of key, then the name+value pairs in alphabetical order of name, then
        // key again; token and version_no are sent but not signed, so changing a signed field
        // means changing both this string and the map below.
        String sign = RxTool.Md5(key + format + is_type + method + sign_method + timestamp + timezone + ver + key);

        LogUtils.d("sign  " + sign);

        // Each value here must equal the unprefixed value signed above; timestamp, for instance,
        // is the same now_date.
        Map<String, String> fileds = new HashMap<>(6);
        fileds.put("method", "shuniu.basicconfig.getbasic");
        fileds.put("timestamp", now_date);
        fileds.put("timezone", "Asia/Shanghai");
        fileds.put("format", "json");
        fileds.put("ver", "1.0");
        fileds.put("sign_method", "md5");
        fileds.put("token", UserManager.getInstance().getToken());
        fileds.put("sign", sign);
        fileds.put("is_type", "1");
        fileds.put("version_no", PhoneUtils.getapp_ver());

        Subscription subscription = APIService.Builder.getServer().getbasic(fileds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjNewSubscriber<BasicBean>(MainActivity.this) {
                    @Override
                    public void handleSuccess(BasicBean result) {
                        // The switches are stored only on success; other screens read them from
                        // UserManager, and if_consignment affects the tabs only when initView next
                        // runs.
                        UserManager.getInstance().setClickTime(result.getIs_buy());
                        // Set to "1" on every success, whatever the response holds.
                        UserManager.getInstance().setIsSecondVerify("1");
                        UserManager.getInstance().setIs_alipay(result.getAli_pay());
                        UserManager.getInstance().setIs_wx_pay(result.getWx_pay());
                        UserManager.getInstance().setIs_ye_pay(result.getBalance_pay());
                        UserManager.getInstance().setIs_union(result.getCloud_pay());
                        UserManager.getInstance().setQuick_pay(result.getQuick_pay());
                        UserManager.getInstance().setHc_zfb(result.getHc_zfb());
                        UserManager.getInstance().setIf_consignment(result.getIf_consignment());
                        UserManager.getInstance().setShow_wallet(result.getShow_wallet());
                        UserManager.getInstance().setWechat_group_code(result.getWechat_group_code());
                        UserManager.getInstance().setDonation_switch(result.getDonation_switch());
                    }
                });
        addSubscription(subscription);
    }
}
