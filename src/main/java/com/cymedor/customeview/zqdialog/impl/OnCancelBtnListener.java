/*
 * Callback for the alert's cancel button.
 */
package com.cymedor.customeview.zqdialog.impl;

public interface OnCancelBtnListener {
    void onCancel();
}
