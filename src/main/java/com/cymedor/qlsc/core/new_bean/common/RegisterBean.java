/*
 * Holds two strings, token and key, each read through a getter.
 */
package com.cymedor.qlsc.core.new_bean.common;

public class RegisterBean {

    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
