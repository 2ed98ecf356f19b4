/*
 * Serializable collection item with id, image, name, price, total count, author logo and author
 * name, all exposed through getters only.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class GetCollectionListDataBean implements Serializable {

    private String id;
    private String img;
    private String name;
    /**
     * price and total_num are Strings, so any numeric use needs parsing and must handle null or
     * non-numeric text.
     */
    private String price;
    private String total_num;
    private String author_logo;
    private String author_name;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getAuthor_logo() {
        return author_logo;
    }

    public String getAuthor_name() {
        return author_name;
    }
}
