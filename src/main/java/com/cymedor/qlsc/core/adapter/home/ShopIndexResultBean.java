/*
 * Serializable holder for the ad entries list under the name ad1, with a plain getter and setter.
 */
package com.cymedor.qlsc.core.adapter.home;

import com.cymedor.qlsc.core.bean.main.AdBean;

import java.io.Serializable;
import java.util.List;

public class ShopIndexResultBean implements Serializable {
    private List<AdBean> ad1;

    public List<AdBean> getAd1() {
        return ad1;
    }

    public void setAd1(List<AdBean> ad1) {
        this.ad1 = ad1;
    }
}
