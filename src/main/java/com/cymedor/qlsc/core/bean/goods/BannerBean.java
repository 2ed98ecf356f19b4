/*
 * Holds one banner entry as six String properties with plain getters and setters and no logic, so
 * each value comes back exactly as it was last set, or null if it was never set.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape, and adding or renaming a field stops earlier serialized copies from reading back.
 */
public class BannerBean implements Serializable {

    private String ad_id;
    private String photo;
    private String module;
    private String mod_id;
    private String api_url;
    private String link;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
