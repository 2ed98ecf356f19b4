/*
 * Holds one goods record from a list of goods tied to an author as plain mutable state. Every
 * field is private and has a public getter and setter, and no method does more than read or write
 * its field. Almost every value, including ids, prices, counts and flags, is kept as a String, and
 * the only nested object is the AuthorBean in author. Nothing is validated or converted, so
 * parsing and range checks fall to the code that reads these values.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives the stream version from the class
 * shape. Adding, removing or retyping a field then makes copies serialized earlier unreadable,
 * with an InvalidClassException.
 */
public class GoodsByAuthorListBean implements Serializable {
    /**
     * Kept apart from store_count; nothing here relates the two, so neither is derived from the
     * other.
     */
    private String actual_store_count;
    /**
     * The one field that is not a String. When this object goes through Java serialization, a
     * non-null author is written too, so AuthorBean must then be serializable or writeObject
     * throws NotSerializableException.
     */
    private AuthorBean author;//作者信息
    /**
     * Set independently of author, so nothing here keeps it equal to any id held inside author.
     */
    private String author_id;//作者ID
    private String cat_id;
    private String click_count;
    private String goods_kind;
    private String hits;
    private String hot_id;
    private String id;
    /**
     * A single String; if it carries several images, splitting them is left to whoever reads this
     * field.
     */
    private String images;
    private String ip;
    private String is_group;
    private String is_hour;
    /**
     * Flag fields such as this one are plain Strings, so a caller must compare the text itself; an
     * unset flag is null, not false.
     */
    private String is_on_sale;
    private String is_pick;
    private String is_same_city;
    private String is_shipping;
    private String is_time;
    private String isdel;
    private String issues_number;//出版期数
    /**
     * Prices are text, so any sum or comparison needs a parse first. Comparing the Strings
     * directly orders them by character, so "9" sorts after "10".
     */
    private String market_price;
    private String name;
    private String picksite;
    private String price;
    private String product_code;
    private String product_type;
    private String purchase_price;//进货价格
    private String purchase_status;//进货状态  1待付款 2 待收货 3已到货
    /**
     * Held as text, not a date type, so its format is whatever the setter was given.
     */
    private String purchase_time;//预计到货时间
    /**
     * Two separate sell counts; each has its own accessor pair and neither is computed from the
     * other.
     */
    private String sell_count;
    private String sell_count2;
    private String service_content;
    private String service_show;
    private String shipping_fee;
    private String shipping_rule_id;
    private String shipping_type;
    /**
     * Differs from shipping_type by one letter. The two have separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String shipping_types;
    private String shop_fee_id;
    private String shop_id;
    private String sort;
    private String store_count;
    private String subhead;
    private String tags;
    private String thumb;
    /**
     * A time as free text; no format is enforced here.
     */
    private String time;
    private String type_id;
    private String video;

    /**
     * Accessors keep the snake_case field names, so a bean introspector sees property names such
     * as id, market_price and is_on_sale spelled exactly like the fields. Renaming a method
     * renames that property.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getSell_count() {
        return sell_count;
    }

    public void setSell_count(String sell_count) {
        this.sell_count = sell_count;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getHot_id() {
        return hot_id;
    }

    public void setHot_id(String hot_id) {
        this.hot_id = hot_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Because the type is String, the getter takes the get prefix, and the introspected property
     * is is_on_sale, not on_sale.
     */
    public String getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getShop_fee_id() {
        return shop_fee_id;
    }

    public void setShop_fee_id(String shop_fee_id) {
        this.shop_fee_id = shop_fee_id;
    }

    public String getSell_count2() {
        return sell_count2;
    }

    public void setSell_count2(String sell_count2) {
        this.sell_count2 = sell_count2;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGoods_kind() {
        return goods_kind;
    }

    public void setGoods_kind(String goods_kind) {
        this.goods_kind = goods_kind;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getIs_hour() {
        return is_hour;
    }

    public void setIs_hour(String is_hour) {
        this.is_hour = is_hour;
    }

    public String getIs_time() {
        return is_time;
    }

    public void setIs_time(String is_time) {
        this.is_time = is_time;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getShipping_rule_id() {
        return shipping_rule_id;
    }

    public void setShipping_rule_id(String shipping_rule_id) {
        this.shipping_rule_id = shipping_rule_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getIs_pick() {
        return is_pick;
    }

    public void setIs_pick(String is_pick) {
        this.is_pick = is_pick;
    }

    public String getPicksite() {
        return picksite;
    }

    public void setPicksite(String picksite) {
        this.picksite = picksite;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getService_show() {
        return service_show;
    }

    public void setService_show(String service_show) {
        this.service_show = service_show;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(String is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getShipping_types() {
        return shipping_types;
    }

    public void setShipping_types(String shipping_types) {
        this.shipping_types = shipping_types;
    }

    public String getIs_same_city() {
        return is_same_city;
    }

    public void setIs_same_city(String is_same_city) {
        this.is_same_city = is_same_city;
    }

    public String getActual_store_count() {
        return actual_store_count;
    }

    public void setActual_store_count(String actual_store_count) {
        this.actual_store_count = actual_store_count;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getPurchase_time() {
        return purchase_time;
    }

    public void setPurchase_time(String purchase_time) {
        this.purchase_time = purchase_time;
    }

    public String getIssues_number() {
        return issues_number;
    }

    public void setIssues_number(String issues_number) {
        this.issues_number = issues_number;
    }

    /**
     * Returns the status text untouched. The codes listed on the field are not checked, so any
     * other text passed to the setter comes back as is.
     */
    public String getPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(String purchase_status) {
        this.purchase_status = purchase_status;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * AuthorBean are seen by this object.
     */
    public AuthorBean getAuthor() {
        return author;
    }

    /**
     * Accepts null, which clears the nested author while author_id keeps its value.
     */
    public void setAuthor(AuthorBean author) {
        this.author = author;
    }
}
