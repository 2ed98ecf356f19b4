package com.cymedor.qlsc.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.SplashActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Edge swipe from the left finishes the activity; back goes through the helper so the backward
 * animation is played.
 */
public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected MySwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate.
        mSwipeBackHelper = new MySwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        super.onCreate(savedInstanceState);
    }

    /**
     * The root screens have nothing to swipe back to.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !(this instanceof MainActivity) && !(this instanceof SplashActivity);
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }
}
