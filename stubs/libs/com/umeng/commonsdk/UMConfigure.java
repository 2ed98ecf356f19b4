// Stands in for Umeng common (com.umeng.commonsdk), an analytics service that reports to its maker's servers: settings are kept locally, nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init deviceType=" + deviceType + " for " + context.getPackageName());
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
