/*
 * Wraps one img string, given either to the constructor or later through setImg.
 */
package com.cymedor.qlsc.core.bean;

public class ImageBean {

    public ImageBean(String url) {
        this.img = url;
    }

    /**
     * img stays null until setImg is called.
     */
    public ImageBean() {
    }

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
