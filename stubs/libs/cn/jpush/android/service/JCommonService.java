// Stands in for JPush's JCommonService (cn.jpush.android.service), a push service whose connection to its maker's servers does not exist here: it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
