// Stands in for the face/liveness check (camera plus a remote service, Constants.LIVING_THING), which can't be had here.
package com.cymedor.qlsc.core.ui.login;

import android.os.Bundle;
import android.view.View;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;
import com.cymedor.qlsc.core.ui.me.setting.RealNameAuthActivity;
import com.cymedor.qlsc.utils.PerfectClickListener;

/**
 * Real-name verification step: hands on to RealNameAuthActivity's entry form.
 */
public class FaceRecognitionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        setTitle("实名认证");
        findViewById(R.id.btn_start).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(RealNameAuthActivity.class);
                finish();
            }
        });
    }
}
