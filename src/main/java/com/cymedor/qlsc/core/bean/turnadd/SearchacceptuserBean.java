/*
 * Holds a found user's name, avatar and mobile. It is Serializable, so it can travel whole in an
 * Intent extra.
 */
package com.cymedor.qlsc.core.bean.turnadd;

import java.io.Serializable;

public class SearchacceptuserBean implements Serializable {

    private String username;
    private String avatar;
    private String mobile;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}
