/*
 * Describes one collection class by id, image, name, total count, price and
 * open_vip_collection_num. Counts and price are strings, so any arithmetic needs parsing first,
 * and parsing a null field throws.
 */
package com.cymedor.qlsc.core.bean.me;

public class VipcollectionclassinfoBean {

    private String id;
    private String img;
    private String name;
    private String total_num;
    private String price;
    private String open_vip_collection_num;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getPrice() {
        return price;
    }

    public String getOpen_vip_collection_num() {
        return open_vip_collection_num;
    }
}
