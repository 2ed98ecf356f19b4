/*
 * Serializable ad entry with image, link, module, mod_id, title and photo, where only img has a
 * setter.
 */
package com.cymedor.qlsc.core.bean.main;

import java.io.Serializable;

public class AdBean implements Serializable {

    /**
     * img and photo are two separate image fields; only img can be replaced after parsing.
     */
    private String img;
    private String link;
    private String module;
    private String mod_id;
    private String title;
    private String photo;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public String getModule() {
        return module;
    }

    public String getMod_id() {
        return mod_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
