package com.cymedor.customeview.zqdialog.showview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cymedor.customeview.R;
import com.cymedor.customeview.zqdialog.alterview.AlertView;

/**
 * One-button result dialog: an AlertView without its cancel button. It can only be closed with its
 * button, so the OK listener always runs.
 */
public class ZQShowView extends AlertView {

    public ZQShowView(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_cancel_line).setVisibility(View.GONE);
    }
}
