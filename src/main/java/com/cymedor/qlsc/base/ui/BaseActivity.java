/*
 * Base screen that wraps every subclass layout in a shared frame holding a title bar and a
 * login-timeout overlay. onCreate registers the activity with AppManager and builds that frame, so
 * setContentView must run after super.onCreate, and it nests the subclass view inside the frame. A
 * bus event, handled on the main thread, reveals the overlay, whose button logs out, restarts at
 * MainActivity and opens LoginActivity. Rx subscriptions collect in one composite that onDestroy
 * unsubscribes, and getResources pins the font scale to the default so the system text size does
 * not resize the UI.
 */
package com.cymedor.qlsc.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.jpush.JpushUtil;
import com.cymedor.qlsc.rx.RxBus;
import com.cymedor.qlsc.rx.RxCodeConstants;
import com.cymedor.qlsc.utils.PerfectClickListener;
import com.cymedor.qlsc.utils.StatusBarUtils;
import com.cymedor.qlsc.utils.acyivity.AppManager;
import com.cymedor.qlsc.utils.statusBar.StatusBarUtil;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxKeyboardTool;

import java.io.Serializable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends SwipeBackActivity {
    protected Context mContext;
    protected View contentView;
    protected View baseView;
   protected   ImageView ivRight;
    protected   ImageView ivBack;
    protected   TextView tvRight;
    protected LinearLayout ll_poster;
    protected   Button btn_ok;
    /**
     * Created lazily by addSubscription, so it stays null until the first subscription is added.
     */
    private CompositeSubscription mCompositeSubscription;
    private ProgressDialog progressDialog;

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        initBaseViews();
        setStatusBarLightMode(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies the default-font reset before the superclass sees the
        // change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default scale, for example 1.3 from system settings, replaces the configuration
        // with a freshly defaulted one, so fontScale becomes 1 and the next call skips this block.
        // Every field of the new Configuration is a default, not only fontScale.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is inflated without a parent and given MATCH_PARENT params so it
        // fills rl_content; each call adds another child there.
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rlContent = baseView.findViewById(R.id.rl_content);
        contentView.setLayoutParams(lp);
        rlContent.addView(contentView);
        // The window content is the frame from initBaseViews, not the subclass layout, which is
        // why baseView must exist before this runs.
        super.setContentView(baseView);
    }

    private void initBaseViews() {
        // Portrait orientation is forced before anything is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false);
        tvRight = baseView.findViewById(R.id.tv_right);
        ivRight = baseView.findViewById(R.id.iv_right);
        ivBack = baseView.findViewById(R.id.iv_back);
        ll_poster =  baseView.findViewById(R.id.ll_poster);
        btn_ok =  baseView.findViewById(R.id.btn_ok);
        userIvStatus(true);
        // Touches that reach the frame itself hide the soft keyboard, and returning true consumes
        // them.
        baseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RxKeyboardTool.hideSoftInput((Activity) mContext);
                return true;
            }
        });
        btn_ok.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Logout order: hide the overlay, clear the session and the push alias, restart at
                // MainActivity while finishing every other activity with no transition, then open
                // LoginActivity on top of it.
                ll_poster.setVisibility(View.GONE);
                UserManager.getInstance().logout();

                JpushUtil.deleteAlias(mContext);
                RxActivityTool.skipActivityAndFinishAll(mContext, MainActivity.class);
                overridePendingTransition(0, 0);
                toActivity(LoginActivity.class);

            }
        });

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        ll_poster.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });
        // LOGIN_TIME_OUT events arrive as strings, and their payload is ignored; the overlay is
        // shown on the main thread. The subscription goes into the composite so that onDestroy
        // ends it.
        Subscription s = RxBus.getDefault().toObservable(RxCodeConstants.LOGIN_TIME_OUT, String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String num) {
                        ll_poster.setVisibility(View.VISIBLE);
                    }
                });
        addSubscription(s);
    }

    /**
     * Shows the hidden title bar and wires the back icon to finish this activity.
     */
    protected void setTitle(String title) {
        setStatusBarLightMode(false);
        baseView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        ((TextView) baseView.findViewById(R.id.tv_title)).setText(title);
        baseView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Only true passes rl_title to StatusBarUtils.setStatusHeight; false leaves the title bar
     * unchanged.
     */
    protected void userIvStatus(boolean b) {
        if (b)
            StatusBarUtils.setStatusHeight(baseView.findViewById(R.id.rl_title));
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public void showLoadingView() {

    }

    public void hideLoadingView() {

    }

    protected void toActivity(Class cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);

    }

    protected void toActivity(Class cls, Bundle b) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Null subscriptions are ignored.
     */
    public void addSubscription(Subscription s) {
        if (s == null) return;
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /**
     * clear keeps the composite usable, so subscriptions added later still run.
     */
    public void removeSubscription() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.clear();// 取消订阅
    }


    public <T extends Serializable> T getSerializableExtra(String eName) {
        return getSerializableExtra(eName, null);
    }

    /**
     * Returns defT when the extra is absent or null. The cast is unchecked, so an extra of another
     * Serializable type surfaces as a ClassCastException where the caller assigns the result, for
     * example an Integer extra read into a String variable.
     */
    public <T extends Serializable> T getSerializableExtra(String eName, T defT) {
        if (getIntent().hasExtra(eName) && getIntent().getSerializableExtra(eName) != null)
            return (T) getIntent().getSerializableExtra(eName);
        else
            return defT;
    }

    public void setStatusBarLightMode(boolean dark) {
        StatusBarUtil.setLightStatusBar(this, dark, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is cancelled before subscriptions end. Unlike clear, unsubscribe
        // also closes the composite, so anything added afterwards is unsubscribed at once.
        hideProgress();
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();// 取消订阅
    }

    /**
     * The dialog is built once with a fixed message and cannot be cancelled with the back key.
     * Later calls only re-show it, so repeated calls never stack dialogs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("订单生成中...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }else if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * The dialog instance is kept so showProgress can reuse it.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


}
