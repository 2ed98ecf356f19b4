/*
 * Receives a successful Alipay authorisation together with the caller's type string.
 */
package com.cymedor.qlsc.alilogin;

public interface OnAliLoginListener {
    void onSuccess(AuthResult authResult, String type);
}
