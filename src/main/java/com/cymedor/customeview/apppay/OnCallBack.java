/*
 * Events the password keypad reports: cancel, full entry, confirmed password and forgot-password
 * taps.
 */
package com.cymedor.customeview.apppay;

public interface OnCallBack {
    void onCancel();

    void onInputCompleted(CharSequence password, PasswordKeypad keypad);

    void onPasswordCorrectly();

    void onForgetPassword();
}
