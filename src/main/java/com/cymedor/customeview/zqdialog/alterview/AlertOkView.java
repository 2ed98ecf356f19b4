package com.cymedor.customeview.zqdialog.alterview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymedor.customeview.R;
import com.cymedor.customeview.zqdialog.impl.OnOkListener;

public class AlertOkView extends Dialog implements View.OnClickListener {

    private String contentText = "";
    private String leftText;
    private String rightText;
    private TextView tvContent;

    private Button btnOk;

    private OnOkListener okListener = null;

    public AlertOkView(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Runs on first show and copies the stored texts into the views, so setText and setRightText
     * only take effect if called before the dialog first appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dilog_alterview_ok);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvContent.setText(contentText);
        // With no right text, the button keeps its label from the layout.
        if(!TextUtils.isEmpty(rightText)){
            btnOk.setText(rightText);
        }
    }

    @Override
    public void onClick(View view) {
        // Library resource ids are not constants, so no switch here
        if (view.getId() == R.id.btn_ok) {
            // Dismisses before notifying the listener. With no listener set, the button just
            // closes the dialog.
            this.dismiss();
            if(okListener != null){
                okListener.onOk();
            }
        }
    }

    /**
     * Empty content is ignored and keeps the earlier text. Null content throws
     * NullPointerException.
     */
    public AlertOkView setText(String content){
        if(!(content.isEmpty())){
            this.contentText = content;
        }
        return this;
    }

    public AlertOkView setLeftText(String content){
        if(!(content.isEmpty())){
            this.leftText = content;
        }
        return this;
    }

    public AlertOkView setRightText(String content){
        if(!(content.isEmpty())){
            this.rightText = content;
        }
        return this;
    }


    public AlertOkView setOkListener(OnOkListener listener){
        this.okListener = listener;
        return this;
    }

}
