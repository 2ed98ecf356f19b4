/*
 * Sets up Bugly crash reporting and upgrade prompts through a lazily created singleton. init
 * stores the application context, swaps in the app's own upgrade dialog layout, and initializes
 * Bugly with Constants.BUGLY_APP_ID and the debug flag. It then registers MainActivity through
 * addShowUpActs as a screen where the upgrade dialog may appear. checkUpgrade asks Beta for an
 * upgrade check on demand.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.config.Constants;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtool.RxAppTool;

/**
 * 升级提示
 */
public final class BuglyTools {
    private static BuglyTools instance = null;
    private Context context = null;

    public static BuglyTools newInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (BuglyTools.class) {
                if (instance == null) {
                    instance = new BuglyTools();
                }
            }
        }
        return instance;
    }

    public void init(Application applicationContext, boolean isDebug) {
        this.context = applicationContext;
        Beta.upgradeDialogLayoutId = R.layout.dialog_updata;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);

        strategy.setAppVersion(RxAppTool.getAppVersionName(applicationContext));
        strategy.setAppPackageName(RxAppTool.getAppPackageName(applicationContext));
        Bugly.init(applicationContext, Constants.BUGLY_APP_ID, isDebug);
        addShowUpActs(MainActivity.class);
    }


    public void addShowUpActs(Class<? extends Activity> actClass) {
        // Adds the class to Beta.canShowUpgradeActs, the activities in which the upgrade dialog is
        // allowed to show.
        Beta.canShowUpgradeActs.add(actClass);
    }

    public void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
