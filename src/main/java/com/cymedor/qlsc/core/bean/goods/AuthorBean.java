/*
 * Serializable author record with name and headimgurl, each with a getter and setter, so it can be
 * built locally as well as parsed.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class AuthorBean implements Serializable {

    private String name;
    private String headimgurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
