// Stands in for RxTool's RxNetTool (com.vondear.rxtool), which no registry serves.
package com.vondear.rxtool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RxNetTool {

    /**
     * True when the active network is connected, and also when the system gives no network
     * information at all (then the request itself finds out).
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || info.isConnected();
    }
}
