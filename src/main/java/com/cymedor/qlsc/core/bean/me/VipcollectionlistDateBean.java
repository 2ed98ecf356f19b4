/*
 * Carries one collection record as plain strings, together with a nested list of GoodsNumBean
 * items, and can be written out through Java serialization. Setters store values as given and
 * getters hand them back unchanged, with no parsing of prices, times or flags, so each field is
 * null until set. toString joins every field into one readable line and is the only method that
 * reads more than one field.
 */
package com.cymedor.qlsc.core.bean.me;

import com.cymedor.qlsc.core.bean.GoodsNumBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the string fields directly, but writing an instance succeeds only if the
 * list object and every GoodsNumBean in it are serializable too; otherwise a
 * NotSerializableException is thrown.
 */
public class VipcollectionlistDateBean implements Serializable {

    private String id;
    private String collection_no;
    private String collection_class_id;
    /**
     * Prices stay as text, so a value such as "12.50" must be parsed, for instance with
     * BigDecimal, before any sum; joining two price strings with + would give "12.5012.50".
     */
    private String price;
    private String consignment_price;
    private String user_id;
    /**
     * The status code and its display text are separate fields; setting status does not change
     * status_text, so both must be set together to stay consistent.
     */
    private String status;
    private String lock_status;
    /**
     * Times are kept as the raw strings received, with no parsing or time zone handling in this
     * class.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    private String source;
    private String is_show;
    /**
     * The four chain fields are independent strings with no shared validation; each getter returns
     * exactly what its setter last stored.
     */
    private String chain_task_id;
    private String chain_operation_id;
    private String chain_tx_hash;
    private String chain_nft_id;
    private String queue_key;
    private String collection_name;
    private String admin_send_uniqid;
    private String source_text;
    private String status_text;
    /**
     * count_num and total_num are independent strings; nothing here ties them to each other or to
     * the size of list.
     */
    private String count_num;
    private String total_num;
    /**
     * Stored as a string flag rather than a boolean, so callers compare it as text and must handle
     * a null value separately.
     */
    private String is_select;
    /**
     * Holds the nested items; it is null when never set, and the getter returns this same list
     * object, so changes made through it alter the bean.
     */
    private List<GoodsNumBean> list;

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public List<GoodsNumBean> getList() {
        return list;
    }

    public void setList(List<GoodsNumBean> list) {
        this.list = list;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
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

    /**
     * Builds the text by concatenation: null fields print as the word null, each string field is
     * wrapped in single quotes, and the list is shown through its own toString, which in turn
     * calls toString on every GoodsNumBean.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "id='" + id + '\'' +
                ", collection_no='" + collection_no + '\'' +
                ", collection_class_id='" + collection_class_id + '\'' +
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
                ", total_num='" + total_num + '\'' +
                ", is_select='" + is_select + '\'' +
                ", list=" + list +
                '}';
    }
}
