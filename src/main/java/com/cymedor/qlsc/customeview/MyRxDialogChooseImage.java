/*
 * Bottom dialog with three choices: camera, gallery or cancel. onCreate pins the window to the
 * bottom at full width and sends all three clicks to onClick. onClick starts the chosen picker
 * through RxPhotoTool on the owning activity, then closes the dialog.
 */
package com.cymedor.qlsc.customeview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cymedor.qlsc.R;
import com.vondear.rxtool.RxPhotoTool;

/**
 * Bottom sheet to pick a photo: the camera (result 5001) or the gallery (result 5002), both
 * delivered to the activity's onActivityResult.
 */
public class MyRxDialogChooseImage extends Dialog implements View.OnClickListener {

    /**
     * The pickers are started from this activity, so their results come back to it rather than to
     * the dialog.
     */
    private final Activity activity;

    public MyRxDialogChooseImage(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_image);
        Window window = getWindow();
        // The window is checked for null before it is placed and sized.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, and only as tall as the options need.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                RxPhotoTool.openCameraImage(activity);
                dismiss();
                break;
            case R.id.tv_file:
                RxPhotoTool.openLocalImage(activity);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Any other id does nothing and leaves the dialog open.
            default:
                break;
        }
    }
}
