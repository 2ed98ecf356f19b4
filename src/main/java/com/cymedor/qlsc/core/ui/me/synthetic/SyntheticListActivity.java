/*
 * Activity that sets the layout and the list title; it holds no data and does nothing beyond that.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.os.Bundle;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;

public class SyntheticListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthetic_list);
        initview();

    }

    private void initview() {
        setTitle("藏品列表");
    }
}
