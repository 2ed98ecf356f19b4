/*
 * Converts dp to whole pixels at the system density, rounded to the nearest pixel: 10dp at density
 * 2.75 gives 28.
 */
package com.cymedor.qlsc.utils;

import android.content.res.Resources;

public class DimeUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
