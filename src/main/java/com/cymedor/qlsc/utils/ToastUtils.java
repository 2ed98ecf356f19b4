/*
 * Shows toasts with RxTool's application context. Every method ends in show, and the Safe methods
 * first make sure show runs on the main thread.
 */
package com.cymedor.qlsc.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.vondear.rxtool.RxTool;

/**
 * The "Safe" variants may be called from any thread: off the main thread they post the toast to
 * it.
 */
public class ToastUtils {

    /**
     * Calls show directly, so it must be called on a thread with a Looper, normally the main
     * thread.
     */
    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortSafe(CharSequence text) {
        showSafe(text, Toast.LENGTH_SHORT);
    }

    public static void showShortSafe(@StringRes int resId) {
        // The resource text is resolved on the calling thread, before any posting.
        showSafe(RxTool.getContext().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(CharSequence text) {
        showSafe(text, Toast.LENGTH_LONG);
    }

    private static void showSafe(final CharSequence text, final int duration) {
        // On the main thread the toast is shown immediately rather than posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
        }
    }

    private static void show(CharSequence text, int duration) {
        Toast.makeText(RxTool.getContext(), text, duration).show();
    }
}
