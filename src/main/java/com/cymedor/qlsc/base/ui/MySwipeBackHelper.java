/*
 * Swipe-back helper that applies this app's own activity transition animations. Each instance
 * override hands the activity saved in the constructor to a matching static method. Through the
 * static forms, code without a helper instance can use the same transitions.
 */
package com.cymedor.qlsc.base.ui;

import android.app.Activity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.cymedor.qlsc.R;

public class MySwipeBackHelper extends BGASwipeBackHelper {

    private Activity mActivity = null;

    public MySwipeBackHelper(Activity activity, Delegate delegate) {
        super(activity, delegate);
        mActivity = activity;
    }


    @Override
    public void executeForwardAnim() {
        executeForwardAnim(mActivity);
    }

    @Override
    public void executeBackwardAnim() {
        executeBackwardAnim(mActivity);
    }

    @Override
    public void executeSwipeBackAnim() {
        executeSwipeBackAnim(mActivity);
    }

    /**
     * overridePendingTransition takes effect only when called right after startActivity or finish.
     */
    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }

    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }

    public static void executeSwipeBackAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_swipeback_enter, R.anim.activity_swipeback_exit);
    }
}
