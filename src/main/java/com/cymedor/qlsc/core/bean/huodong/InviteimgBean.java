/*
 * Invite poster data: a list of PosterBean backgrounds plus a link and a qrcode string.
 */
package com.cymedor.qlsc.core.bean.huodong;

import com.cymedor.qlsc.core.bean.me.PosterBean;

import java.util.List;

public class InviteimgBean {

    /**
     * background is a list, so there may be several poster backgrounds; it stays null if the reply
     * omits it.
     */
    private List<PosterBean> background;
    private String link;
    private String qrcode;

    public List<PosterBean> getBackground() {
        return background;
    }

    public String getLink() {
        return link;
    }

    public String getQrcode() {
        return qrcode;
    }
}
