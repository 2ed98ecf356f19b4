/*
 * Holds a user's avatar address, phone, nickname and sex, all strings. The sex value stays raw and
 * is not turned into a SexBean here.
 */
package com.cymedor.qlsc.core.bean.userout;

public class UserInfoBean {

    private String headimgurl;
    private String phone;
    private String nickname;
    private String sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }
}
