package com.cymedor.qlsc.alilogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.cymedor.qlsc.utils.ToastUtils;

import java.util.Map;

/**
 * Alipay account authorisation: the SDK call runs on a worker thread; on the main thread a result
 * with status "9000" and result code "200" goes to the listener with the caller's type.
 */
public class ALiLoginUtils {

    private final Activity activity;
    private final OnAliLoginListener listener;

    public ALiLoginUtils(Activity activity, OnAliLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void authV2(final String authInfo, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                final AuthResult authResult = new AuthResult(result);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(authResult.getResultStatus(), "9000")
                                && TextUtils.equals(authResult.getResultCode(), "200")) {
                            listener.onSuccess(authResult, type);
                        } else {
                            ToastUtils.showShortSafe("授权失败");
                        }
                    }
                });
            }
        }).start();
    }
}
