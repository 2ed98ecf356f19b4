/*
 * One feedback image holding a single img string, used by both feedback beans.
 */
package com.cymedor.qlsc.core.bean.feedback;

public class ImgArrBean {

    private String img;

    public String getImg() {
        return img;
    }
}
