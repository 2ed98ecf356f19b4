/*
 * Reads and checks the contents of TextViews. Empty text falls back to a default value, and an
 * empty required field raises a toast that shows the view's hint.
 */
package com.cymedor.qlsc.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    public static String getText(TextView textView) {
        return getText(textView, "");
    }

    public static String getText(TextView textView, String defaultText) {
        String str = textView.getText().toString();
        if (TextUtils.isEmpty(str)) {
            return defaultText;
        }
        return str;
    }

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText());
    }


    /**
     * Stops at the first empty view, so each call shows at most one toast, using that view's hint.
     * If no views are passed, it returns false.
     */
    public static boolean isEmptyWithToast(TextView ... textViewList){
        for (TextView textView : textViewList) {
            if (isEmptyWithToast(textView)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyWithToast(TextView textView) {
        if (isEmpty(textView)) {
            ToastUtils.showShortSafe(textView.getHint().toString());
            return true;
        }
        return false;
    }
}
