// Stands in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout), which no registry serves: there is no edge-swipe gesture (so the swipe settings have nothing to act on); back finishes the activity with its transition.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    private final Activity mActivity;

    /**
     * The stand-in has no swipe layout to configure, so there is nothing to set up.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean value) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean value) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean value) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean value) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean value) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float value) {
        return this;
    }

    /**
     * Always false: the stand-in has no drag in progress.
     */
    public boolean isSliding() {
        return false;
    }

    public void backward() {
        mActivity.finish();
        executeBackwardAnim();
    }

    public void swipeBackward() {
        mActivity.finish();
        executeSwipeBackAnim();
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
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
