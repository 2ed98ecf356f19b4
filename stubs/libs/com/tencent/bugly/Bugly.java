// Stands in for Bugly (com.tencent.bugly), a crash-report and upgrade service that reports to its maker's servers: nothing is sent.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Beta.init(context.getApplicationContext());
    }
}
