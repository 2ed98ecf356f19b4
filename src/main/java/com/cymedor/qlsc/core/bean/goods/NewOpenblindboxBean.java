/*
 * Carries a single is_prize text value; unlike its sibling beans it does not implement
 * Serializable.
 */
package com.cymedor.qlsc.core.bean.goods;

public class NewOpenblindboxBean {
    private String is_prize;

    public String getIs_prize() {
        return is_prize;
    }

    public void setIs_prize(String is_prize) {
        this.is_prize = is_prize;
    }
}
