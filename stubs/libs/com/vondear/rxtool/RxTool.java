// Stands in for RxTool (com.vondear.rxtool), which no registry serves: context holder, MD5 and the SMS-code countdown.
package com.vondear.rxtool;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {

    private static Context context;

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != RxTool.context) {
            RxActivityTool.clear();
            ((Application) application).registerActivityLifecycleCallbacks(RxActivityTool.LIFECYCLE_CALLBACKS);
            RxTool.context = application;
        }
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("RxTool.init was not called");
    }

    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void countDown(final TextView textView, long waitTime, long interval, final String hint) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(hint);
            }
        }.start();
    }
}
