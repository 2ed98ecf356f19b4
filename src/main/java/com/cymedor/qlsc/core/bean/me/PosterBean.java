/*
 * Holds two strings, img and poster, each read through a plain getter.
 */
package com.cymedor.qlsc.core.bean.me;

public class PosterBean {

    private String img;
    private String poster;

    public String getImg() {
        return img;
    }

    public String getPoster() {
        return poster;
    }
}
