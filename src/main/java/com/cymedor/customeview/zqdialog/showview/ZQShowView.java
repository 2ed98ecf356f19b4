package com.cymedor.customeview.zqdialog.showview;

import android.content.Context;

import com.cymedor.customeview.zqdialog.alterview.AlertOkView;

/**
 * One-button result dialog. It can only be closed with its button, so the OK listener always runs.
 */
public class ZQShowView extends AlertOkView {

    public ZQShowView(Context context) {
        super(context);
        setCancelable(false);
    }
}
