/*
 * Holds one collection detail as twenty-seven String properties with plain getters and setters and
 * no logic. Its first twenty fields have the same names as those in
 * CollectionListBean.ListBean.DataBean. The two classes share no supertype, so moving values
 * between them means copying each property by hand.
 */
package com.cymedor.qlsc.core.bean.goods;

/**
 * Unlike DataBean, this class does not implement Serializable, so an instance cannot be written
 * with Java object serialization even though all its fields are Strings. It also has no equals or
 * hashCode overrides, so equal values do not make equal objects.
 */
public class CollectiondetailBean {

    /**
     * Every field starts null and is replaced outright by its setter. No setter trims, checks or
     * converts its argument, so empty text and null are both kept as given.
     */
    private String id;
    private String collection_no;
    private String collection_class_id;
    /**
     * price and consignment_price are text, so compare or add them only after parsing, since
     * string order puts "100" before "20".
     */
    private String price;
    private String consignment_price;
    private String user_id;
    /**
     * status and lock_status are independent Strings; setting one does not change the other.
     */
    private String status;
    private String lock_status;
    /**
     * create_time, update_time and delete_time are text, so ordering by them compares characters,
     * not instants, unless they are parsed first.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    /**
     * source and is_show are stored as raw text. is_show, like is_own below, is a String flag, so
     * compare it with equals rather than ==.
     */
    private String source;
    private String is_show;
    /**
     * The chain_ fields and queue_key are raw strings with no format check.
     */
    private String chain_task_id;
    private String chain_operation_id;
    private String chain_tx_hash;
    private String chain_nft_id;
    private String queue_key;
    private String collection_name;
    private String admin_send_uniqid;
    /**
     * is_own and consignment have no counterpart in DataBean. In the other direction, DataBean's
     * user_info, source_type_text, status_text and collection_num have none here.
     */
    private String is_own;
    private String consignment;
    private String collection_content;
    private String collection_total_num;
    private String collection_img;
    /**
     * Author data is flattened into author_name and author_logo; there is no nested author object
     * to keep in step.
     */
    private String author_name;
    private String author_logo;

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

    public String getCollection_class_id() {
        return collection_class_id;
    }

    public void setCollection_class_id(String collection_class_id) {
        this.collection_class_id = collection_class_id;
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

    public String getIs_own() {
        return is_own;
    }

    public void setIs_own(String is_own) {
        this.is_own = is_own;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getCollection_content() {
        return collection_content;
    }

    public void setCollection_content(String collection_content) {
        this.collection_content = collection_content;
    }

    public String getCollection_total_num() {
        return collection_total_num;
    }

    public void setCollection_total_num(String collection_total_num) {
        this.collection_total_num = collection_total_num;
    }

    public String getCollection_img() {
        return collection_img;
    }

    public void setCollection_img(String collection_img) {
        this.collection_img = collection_img;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_logo() {
        return author_logo;
    }

    public void setAuthor_logo(String author_logo) {
        this.author_logo = author_logo;
    }
}
