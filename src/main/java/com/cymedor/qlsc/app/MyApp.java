/*
 * Application subclass that installs the default pull-to-refresh header and footer when the class
 * loads, and initialises RxTool and LitePal in onCreate. The crash-report, analytics and push SDKs
 * start only when sdk() is called, and a flag makes every call after the first do nothing.
 */
package com.cymedor.qlsc.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cymedor.qlsc.utils.BuglyTools;
import com.cymedor.qlsc.utils.umeng.UmengTools;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.vondear.rxtool.RxTool;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

public class MyApp extends Application {
    /**
     * Set by the first sdk() call and never cleared, so the SDK setup runs at most once for this
     * MyApp instance.
     */
    private boolean sdkStarted = false;

    static {
        // A static initializer runs before onCreate and before any layout is inflated, so every
        // SmartRefreshLayout created without its own header or footer gets these classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // RxTool and LitePal get the application context here, before any activity can use them.
        RxTool.init(this);
        LitePal.initialize(this);
    }

    /**
     * Starts the third-party SDKs; SplashActivity may call it more than once, only the first call
     * does anything.
     */
    public void sdk() {
        if (sdkStarted) {
            return;
        }
        // The flag is set before the init calls, so if one of them throws, a later call does not
        // retry.
        sdkStarted = true;
        // The FLAG_DEBUGGABLE bit is set only in debuggable builds; for example, flags with that
        // bit set give isDebug true, and the SDKs then run in debug mode.
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BuglyTools.newInstance().init(this, isDebug);
        UmengTools.init(this);
        // Debug mode is set before init, so the setting is already in place when JPush starts.
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(this);
    }
}
