package com.cymedor.qlsc.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * For content drawn under a transparent status bar (see statusBar.StatusBarUtil): moves a view's
 * content down by the status-bar height.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(View view) {
        Resources res = view.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds the status-bar height to the top padding and, for a fixed-height view, to its height.
     */
    public static void setStatusHeight(View view) {
        if (view == null) return;
        int statusHeight = getStatusBarHeight(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Adds the status-bar height to the top padding only.
     */
    public static void setPaddingHeight(View view) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
