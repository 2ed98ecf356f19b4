/*
 * Writes debug and error messages to logcat under one tag. String.valueOf logs a null message as
 * "null" instead of failing.
 */
package com.cymedor.qlsc.http.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "qlsc";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
