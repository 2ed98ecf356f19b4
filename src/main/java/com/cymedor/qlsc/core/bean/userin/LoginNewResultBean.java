/*
 * Holds a login result's mobile number and is_real flag, both as strings.
 */
package com.cymedor.qlsc.core.bean.userin;

public class LoginNewResultBean {

    private String mobile;
    private String is_real;

    public String getMobile() {
        return mobile;
    }

    public String getIs_real() {
        return is_real;
    }
}
