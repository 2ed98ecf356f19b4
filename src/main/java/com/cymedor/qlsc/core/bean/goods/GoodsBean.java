/*
 * Serializable goods item with display fields, author info, sale status and its text, presale and
 * purchase-start dates, thumbnail, issue number and purchase status. Only product_type has a
 * setter, so it is the one field a caller can change after parsing.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    private String id;
    private String img;
    private String name;
    private String price;
    private String total_num;
    private String author_logo;
    private String author_name;
    /**
     * status and status_text are separate fields; this class derives neither one from the other.
     */
    private String status;
    private String status_text;
    /**
     * pre_sale_date and buy_start_date stay raw strings; no date parsing happens in this class.
     */
    private String pre_sale_date;
    private String buy_start_date;
    private String product_type;
    /**
     * thumb is a second image field beside img; this class does not choose between them.
     */
    private String thumb;
    private String issues_number;
    private String purchase_status;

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

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getPre_sale_date() {
        return pre_sale_date;
    }

    public String getBuy_start_date() {
        return buy_start_date;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIssues_number() {
        return issues_number;
    }

    public String getPurchase_status() {
        return purchase_status;
    }
}
