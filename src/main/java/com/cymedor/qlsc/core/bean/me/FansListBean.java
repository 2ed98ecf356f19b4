/*
 * Holds one fan entry's avatar address, nickname, phone and is_real flag as strings; nothing here
 * assigns them, so each getter returns null until the object is filled from outside.
 */
package com.cymedor.qlsc.core.bean.me;

public class FansListBean {

    private String headimgurl;
    private String nickname;
    private String phone;
    private String is_real;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getIs_real() {
        return is_real;
    }
}
