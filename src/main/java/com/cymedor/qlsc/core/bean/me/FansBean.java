/*
 * Fans reply: a list of FansListBean plus real_count and not_real_count, both kept as strings.
 */
package com.cymedor.qlsc.core.bean.me;

import java.util.List;

public class FansBean {

    private List<FansListBean> list;
    /**
     * The counts arrive separately from list, so they need not match its size.
     */
    private String real_count;
    private String not_real_count;

    public List<FansListBean> getList() {
        return list;
    }

    public String getReal_count() {
        return real_count;
    }

    public String getNot_real_count() {
        return not_real_count;
    }
}
