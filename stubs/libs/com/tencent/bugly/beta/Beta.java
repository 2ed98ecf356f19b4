// Stands in for Bugly's Beta (com.tencent.bugly.beta), an upgrade service: with no upgrade server, an upgrade check always finds the running version is the latest.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static int upgradeDialogLayoutId;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    private static Context context;

    public static void init(Context context) {
        Beta.context = context;
    }

    /**
     * Does nothing before Bugly.init, like the SDK.
     */
    public static void checkUpgrade() {
        if (context != null) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
