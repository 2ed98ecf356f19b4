package com.cymedor.qlsc.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Back goes through the swipe-back helper so the backward animation is played.
 */
public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected MySwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate.
        mSwipeBackHelper = new MySwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        mSwipeBackHelper.backward();
    }
}
