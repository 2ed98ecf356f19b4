/*
 * Compact goods entry with id, name, price and image; NewWCGoodsListBean holds a list of these
 * items.
 */
package com.cymedor.qlsc.core.bean.goods;

public class WCGoodsListBean {

    private String id;
    private String name;
    private String price;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}
