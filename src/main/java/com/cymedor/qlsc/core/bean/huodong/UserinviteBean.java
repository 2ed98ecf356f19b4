/*
 * Holds four invite totals as strings, each with a plain getter and setter; nothing links them, so
 * no check keeps one total within another, and unset fields stay null.
 */
package com.cymedor.qlsc.core.bean.huodong;

public class UserinviteBean {

    private String all;
    private String real;
    private String pay;
    private String active;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
