package com.cymedor.customeview.zqdialog.showview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymedor.customeview.R;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;

/**
 * One-button result dialog. It can only be closed with its button, so the OK listener always runs.
 */
public class ZQShowView extends Dialog implements View.OnClickListener {

    private String contentText = "";
    private TextView tvContent;
    private Button btnOk;

    private OnOkListener okListener = null;

    public ZQShowView(Context context) {
        super(context, R.style.BaseDialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_zq_show);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvContent.setText(contentText);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            this.dismiss();
            if (okListener != null) {
                okListener.onOk();
            }
        }
    }

    public ZQShowView setText(String content) {
        if (!(content.isEmpty())) {
            this.contentText = content;
        }
        return this;
    }

    public ZQShowView setOkListener(OnOkListener listener) {
        this.okListener = listener;
        return this;
    }

}
