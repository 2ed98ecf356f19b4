// Stands in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout), which no registry serves: there is no edge-swipe gesture; back finishes the activity with its transition.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {

    private final Activity mActivity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public void backward() {
        mActivity.finish();
        executeBackwardAnim();
    }

    public void executeForwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void executeBackwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void executeSwipeBackAnim() {
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public interface Delegate {
    }
}
