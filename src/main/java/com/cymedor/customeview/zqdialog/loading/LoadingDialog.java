package com.cymedor.customeview.zqdialog.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cymedor.customeview.R;

/**
 * show() is skipped while the owning activity is finishing, and dismiss() is skipped when the
 * dialog is not showing or its activity is already destroyed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
