// Stands in for JPush's JPushMessageReceiver (cn.jpush.android.service), a push service whose messages come from its maker's servers: none arrive here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
