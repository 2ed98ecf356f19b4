/*
 * Serializable pair of id and good_id, each with a getter and a setter, so it can be filled in
 * code as well as from parsed data.
 */
package com.cymedor.qlsc.core.bean;

import java.io.Serializable;

public class GoodsNumBean implements Serializable {

    private String id;
    private String good_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }
}
