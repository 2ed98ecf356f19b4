/*
 * Groups the Strings tn, notice and ali_url with a nested WxPayResult in wx_url, each behind plain
 * accessors, and can travel through Java serialization.
 */
package com.cymedor.qlsc.core.bean;

import java.io.Serializable;

public class PayResultBean  implements Serializable{

    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }


    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    private String ali_url;
    /**
     * Serializing an instance also serializes this object, so a non-null WxPayResult has to be
     * Serializable too, or writing fails with NotSerializableException.
     */
    private WxPayResult wx_url;

    public String getAli_url() {
        return ali_url;
    }

    public void setAli_url(String ali_url) {
        this.ali_url = ali_url;
    }

    public WxPayResult getWx_url() {
        return wx_url;
    }

    public void setWx_url(WxPayResult wx_url) {
        this.wx_url = wx_url;
    }
}
