/*
 * Sets up the Umeng SDK with a context. It sets up the share API and the WeChat app credentials,
 * then runs the common configuration with logging turned on.
 */
package com.cymedor.qlsc.utils.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

public class UmengTools {

    public static void init(Context context) {
        // Turns off the SDK's thread pool for queued work.
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(context);
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");

        UMConfigure.init(context,UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setLogEnabled(true);
    }
}
