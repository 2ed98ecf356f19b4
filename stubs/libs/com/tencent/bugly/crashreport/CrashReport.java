// Stands in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-report service: the strategy would describe the app to a server that is not reached, so it keeps nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            return this;
        }
    }
}
