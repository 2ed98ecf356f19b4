/*
 * Callback for the alert's OK button.
 */
package com.cymedor.customeview.zqdialog.impl;

public interface OnOkListener {
    void onOk();
}
