/*
 * Holds one detail record as forty String properties. Each has a getter that returns the stored
 * value and a setter that replaces it, with no validation, defaults or derived values. Counts,
 * prices, flags and times all arrive and leave as text, so callers parse them when they need
 * numbers or booleans. Every property is null until its setter runs, and no property is linked to
 * another.
 */
package com.cymedor.qlsc.core.bean.goods;

/**
 * Not Serializable, and it has no equals, hashCode or toString overrides. Instances therefore
 * compare by identity and print only as class name and hash code.
 */
public class CollectionclassdetailBean {

    private String collection_class_id;
    /**
     * detail_url is kept exactly as given; nothing checks that it is a well-formed URL.
     */
    private String detail_url;
    /**
     * is_sell_out, is_own, is_shelf and is_vip are Strings, not booleans, so test them with equals
     * on the text. == compares object identity and can fail even for equal text. An unset flag is
     * null, so calling equals on the literal avoids a NullPointerException.
     */
    private String is_sell_out;
    private String collection_no;
    private String is_own;
    /**
     * price, consignment_price and consignment are independent Strings; nothing here parses them
     * or keeps them consistent.
     */
    private String consignment_price;
    /**
     * The collection_-prefixed fields collection_name, collection_img and collection_content are
     * stored apart from name, img and content, so setting one of a pair leaves the other as it
     * was.
     */
    private String collection_content;
    /**
     * collection_total_num, total_num, issue_num, user_true_num and limit_num are separate text
     * counts. None is derived from another here, so a change to one is not reflected in the rest.
     */
    private String collection_total_num;
    private String collection_img;
    private String collection_name;
    /**
     * id and collection_class_id are separate fields, and this class does not require them to
     * match.
     */
    private String id;
    private String name;
    private String img;
    private String limit_num;
    private String status;
    /**
     * author_name and author_logo are flat fields rather than a nested author object, so they are
     * filled one by one.
     */
    private String author_name;
    /**
     * pre_sale_time and now_time are both plain text, and the class never compares them, so any
     * check of one against the other needs both parsed first.
     */
    private String pre_sale_time;
    private String create_time;
    private String update_time;
    /**
     * delete_time is text like the other times. A null only shows that its setter was never called
     * or was called with null.
     */
    private String delete_time;
    private String author_logo;
    private String pid;
    private String price;
    private String content;
    private String author_id;
    /**
     * The chain_ fields are held as raw strings; nothing here checks their form or length.
     */
    private String chain_name;
    private String chain_class_id;
    private String chain_owner;
    private String chain_operation_id;
    private String chain_tx_hash;
    private String chain_task_id;
    private String is_shelf;
    private String user_true_num;
    private String total_num;
    private String issue_num;
    private String is_vip;
    private String now_time;
    /**
     * appointment_status and appointment_status_text are set separately, so updating the status
     * does not refresh its text.
     */
    private String appointment_status;
    private String appointment_status_text;
    private String consignment;

    public String getCollection_class_id() {
        return collection_class_id;
    }

    public void setCollection_class_id(String collection_class_id) {
        this.collection_class_id = collection_class_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getIs_sell_out() {
        return is_sell_out;
    }

    public void setIs_sell_out(String is_sell_out) {
        this.is_sell_out = is_sell_out;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public void setCollection_no(String collection_no) {
        this.collection_no = collection_no;
    }

    public String getIs_own() {
        return is_own;
    }

    public void setIs_own(String is_own) {
        this.is_own = is_own;
    }

    public String getConsignment_price() {
        return consignment_price;
    }

    public void setConsignment_price(String consignment_price) {
        this.consignment_price = consignment_price;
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

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getPre_sale_time() {
        return pre_sale_time;
    }

    public void setPre_sale_time(String pre_sale_time) {
        this.pre_sale_time = pre_sale_time;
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

    public String getAuthor_logo() {
        return author_logo;
    }

    public void setAuthor_logo(String author_logo) {
        this.author_logo = author_logo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getChain_name() {
        return chain_name;
    }

    public void setChain_name(String chain_name) {
        this.chain_name = chain_name;
    }

    public String getChain_class_id() {
        return chain_class_id;
    }

    public void setChain_class_id(String chain_class_id) {
        this.chain_class_id = chain_class_id;
    }

    public String getChain_owner() {
        return chain_owner;
    }

    public void setChain_owner(String chain_owner) {
        this.chain_owner = chain_owner;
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

    public String getChain_task_id() {
        return chain_task_id;
    }

    public void setChain_task_id(String chain_task_id) {
        this.chain_task_id = chain_task_id;
    }

    public String getIs_shelf() {
        return is_shelf;
    }

    public void setIs_shelf(String is_shelf) {
        this.is_shelf = is_shelf;
    }

    public String getUser_true_num() {
        return user_true_num;
    }

    public void setUser_true_num(String user_true_num) {
        this.user_true_num = user_true_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getAppointment_status() {
        return appointment_status;
    }

    public void setAppointment_status(String appointment_status) {
        this.appointment_status = appointment_status;
    }

    public String getAppointment_status_text() {
        return appointment_status_text;
    }

    public void setAppointment_status_text(String appointment_status_text) {
        this.appointment_status_text = appointment_status_text;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }
}
