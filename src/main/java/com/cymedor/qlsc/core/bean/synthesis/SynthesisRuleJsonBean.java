/*
 * Stores one collection record as 32 fields, 31 of them Strings and one a List of GoodsNumBean,
 * each reached through a getter and setter that keep or return the value unchanged. No member
 * validates, converts or derives any value, so numbers, prices, flags and times all stay as the
 * text they were given. An instance starts with every field null and can be filled through its
 * setters in any order. toString is the only member with logic: it concatenates every field into
 * one line.
 */
package com.cymedor.qlsc.core.bean.synthesis;

import com.cymedor.qlsc.core.bean.GoodsNumBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a member changes it, and bytes written before the change no longer
 * read back. Serializing an instance also writes the list, so every element in it must itself be
 * serializable. equals and hashCode are not overridden, so two beans with identical fields are
 * unequal unless they are the same object.
 */
public class SynthesisRuleJsonBean implements Serializable {
    private String collection_class_id;
    /**
     * number is text, so a count such as "12" must be parsed before arithmetic; compared as
     * strings, "12" sorts before "9".
     */
    private String number;
    private String collection_class_name;
    private String collection_class_img;
    private String collection_class_author_name;
    private String collection_class_author_logo;
    /**
     * Held as a String rather than a boolean, so any selection test compares text; a bean whose
     * is_select was never set holds null, not a false value.
     */
    private String is_select;


    /**
     * Null until setList is called; the getter hands back this same list, so callers that add or
     * remove entries change the bean's state.
     */
    private List<GoodsNumBean> list;
    private String id;
    private String collection_no;
    /**
     * price and consignment_price are plain text, and equal amounts written differently, such as
     * "9.9" and "9.90", are not equal as strings; parse them to a decimal type before comparing or
     * summing.
     */
    private String price;
    private String consignment_price;
    private String user_id;
    private String status;
    private String lock_status;
    /**
     * create_time, update_time and delete_time are stored unparsed, and nothing orders them or
     * checks their format.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    private String source;
    private String is_show;
    private String chain_task_id;
    private String chain_operation_id;
    private String chain_tx_hash;
    private String chain_nft_id;
    private String queue_key;
    private String collection_name;
    private String admin_send_uniqid;
    /**
     * source_text and status_text are set on their own and are not derived from source or status,
     * so updating one of a pair leaves the other as it was.
     */
    private String source_text;
    private String status_text;
    /**
     * count_num and total_num_text are independent strings, and neither is computed from the size
     * of the list.
     */
    private String count_num;
    private String total_num_text;
    private String class_img;

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public List<GoodsNumBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list are visible
     * here; passing null clears it.
     */
    public void setList(List<GoodsNumBean> list) {
        this.list = list;
    }

    public String getCollection_class_id() {
        return collection_class_id;
    }

    public void setCollection_class_id(String collection_class_id) {
        this.collection_class_id = collection_class_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCollection_class_name() {
        return collection_class_name;
    }

    public void setCollection_class_name(String collection_class_name) {
        this.collection_class_name = collection_class_name;
    }

    public String getCollection_class_img() {
        return collection_class_img;
    }

    public void setCollection_class_img(String collection_class_img) {
        this.collection_class_img = collection_class_img;
    }

    public String getCollection_class_author_name() {
        return collection_class_author_name;
    }

    public void setCollection_class_author_name(String collection_class_author_name) {
        this.collection_class_author_name = collection_class_author_name;
    }

    public String getCollection_class_author_logo() {
        return collection_class_author_logo;
    }

    public void setCollection_class_author_logo(String collection_class_author_logo) {
        this.collection_class_author_logo = collection_class_author_logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public void setCollection_no(String collection_no) {
        this.collection_no = collection_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConsignment_price() {
        return consignment_price;
    }

    public void setConsignment_price(String consignment_price) {
        this.consignment_price = consignment_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLock_status() {
        return lock_status;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getChain_task_id() {
        return chain_task_id;
    }

    public void setChain_task_id(String chain_task_id) {
        this.chain_task_id = chain_task_id;
    }

    public String getChain_operation_id() {
        return chain_operation_id;
    }

    public void setChain_operation_id(String chain_operation_id) {
        this.chain_operation_id = chain_operation_id;
    }

    public String getChain_tx_hash() {
        return chain_tx_hash;
    }

    public void setChain_tx_hash(String chain_tx_hash) {
        this.chain_tx_hash = chain_tx_hash;
    }

    public String getChain_nft_id() {
        return chain_nft_id;
    }

    public void setChain_nft_id(String chain_nft_id) {
        this.chain_nft_id = chain_nft_id;
    }

    public String getQueue_key() {
        return queue_key;
    }

    public void setQueue_key(String queue_key) {
        this.queue_key = queue_key;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public String getAdmin_send_uniqid() {
        return admin_send_uniqid;
    }

    public void setAdmin_send_uniqid(String admin_send_uniqid) {
        this.admin_send_uniqid = admin_send_uniqid;
    }

    public String getSource_text() {
        return source_text;
    }

    public void setSource_text(String source_text) {
        this.source_text = source_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getCount_num() {
        return count_num;
    }

    public void setCount_num(String count_num) {
        this.count_num = count_num;
    }

    public String getTotal_num_text() {
        return total_num_text;
    }

    public void setTotal_num_text(String total_num_text) {
        this.total_num_text = total_num_text;
    }

    public String getClass_img() {
        return class_img;
    }

    public void setClass_img(String class_img) {
        this.class_img = class_img;
    }

    /**
     * Builds the text by string concatenation in field declaration order, so a field added to the
     * class appears here only if it is also added to this expression.
     */
    @Override
    public String toString() {
        // A null String field prints inside quotes, for example id='null', which looks the same as
        // a field holding the four letters null. The list is printed without quotes through the
        // list's own toString, and shows list=null when unset.
        return "SynthesisRuleJsonBean{" +
                "collection_class_id='" + collection_class_id + '\'' +
                ", number='" + number + '\'' +
                ", collection_class_name='" + collection_class_name + '\'' +
                ", collection_class_img='" + collection_class_img + '\'' +
                ", collection_class_author_name='" + collection_class_author_name + '\'' +
                ", collection_class_author_logo='" + collection_class_author_logo + '\'' +
                ", is_select='" + is_select + '\'' +
                ", list=" + list +
                ", id='" + id + '\'' +
                ", collection_no='" + collection_no + '\'' +
                ", price='" + price + '\'' +
                ", consignment_price='" + consignment_price + '\'' +
                ", user_id='" + user_id + '\'' +
                ", status='" + status + '\'' +
                ", lock_status='" + lock_status + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", delete_time='" + delete_time + '\'' +
                ", source='" + source + '\'' +
                ", is_show='" + is_show + '\'' +
                ", chain_task_id='" + chain_task_id + '\'' +
                ", chain_operation_id='" + chain_operation_id + '\'' +
                ", chain_tx_hash='" + chain_tx_hash + '\'' +
                ", chain_nft_id='" + chain_nft_id + '\'' +
                ", queue_key='" + queue_key + '\'' +
                ", collection_name='" + collection_name + '\'' +
                ", admin_send_uniqid='" + admin_send_uniqid + '\'' +
                ", source_text='" + source_text + '\'' +
                ", status_text='" + status_text + '\'' +
                ", count_num='" + count_num + '\'' +
                ", total_num_text='" + total_num_text + '\'' +
                ", class_img='" + class_img + '\'' +
                '}';
    }

}
