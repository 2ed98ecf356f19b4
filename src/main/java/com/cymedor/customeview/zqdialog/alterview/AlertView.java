/*
 * Confirm dialog that shows content text with OK and cancel buttons; each button dismisses first,
 * then calls its listener if one is set. The setters chain and must run before the first show,
 * because onCreate reads contentText only once.
 */
package com.cymedor.customeview.zqdialog.alterview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cymedor.customeview.R;
import com.cymedor.customeview.zqdialog.impl.OnCancelBtnListener;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;

public class AlertView extends Dialog implements View.OnClickListener {

    /**
     * Defaults to empty, so a dialog shown without setText has blank content.
     */
    private String contentText = "";

    private OnOkListener okListener = null;
    private OnCancelBtnListener cancelBtnListener = null;

    public AlertView(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_alert_view);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_content)).setText(contentText);
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view is ignored; only these two ids are wired in onCreate.
        if (view.getId() == R.id.btn_ok) {
            this.dismiss();
            if (okListener != null) {
                okListener.onOk();
            }
        } else if (view.getId() == R.id.btn_cancel) {
            this.dismiss();
            if (cancelBtnListener != null) {
                cancelBtnListener.onCancel();
            }
        }
    }

    public AlertView setText(String content) {
        // An empty string keeps the earlier text; null is not accepted, because isEmpty would
        // throw.
        if (!(content.isEmpty())) {
            this.contentText = content;
        }
        return this;
    }

    public AlertView setOkListener(OnOkListener listener) {
        this.okListener = listener;
        return this;
    }

    public AlertView setCancelBtnListener(OnCancelBtnListener listener) {
        this.cancelBtnListener = listener;
        return this;
    }

}
