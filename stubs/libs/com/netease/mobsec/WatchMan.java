// Stands in for NetEase mobsec's WatchMan (com.netease.mobsec), an anti-fraud service whose checks run at its maker's servers: init succeeds and each token is a fresh random string.
package com.netease.mobsec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

public class WatchMan {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    public static void init(Context context, String productId, WatchManConf conf, final InitCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(200, "ok");
            }
        });
    }

    public static void getToken(final GetTokenCallback callback) {
        StringBuilder token = new StringBuilder(64);
        for (int i = 0; i < 64; i++) {
            token.append(TOKEN_CHARS[RANDOM.nextInt(TOKEN_CHARS.length)]);
        }
        final String value = token.toString();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(200, "", value);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
