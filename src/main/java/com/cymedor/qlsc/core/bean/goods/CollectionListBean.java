/*
 * Models a paged list result as a tree of plain holders. The outer object carries a CensusBean of
 * three String counts and a ListBean. The ListBean carries int paging fields plus a list of
 * DataBean rows. Nothing here fetches, computes or checks values: each setter stores its argument
 * and each getter returns it unchanged, so any link between total, per_page and the size of data
 * holds only if whoever fills the object keeps it. The nested types are static, so each can be
 * built on its own through its implicit no-argument constructor without an enclosing instance.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * Only DataBean in this tree implements Serializable; the outer object, CensusBean and ListBean do
 * not. Writing the whole result with ObjectOutputStream therefore throws NotSerializableException,
 * while a single DataBean row can be serialized by itself.
 */
public class CollectionListBean {

    /**
     * Both references start null and stay null until their setters run, so callers reading census
     * or list have to handle a missing part.
     */
    private CensusBean census;
    private ListBean list;

    public CensusBean getCensus() {
        return census;
    }

    public void setCensus(CensusBean census) {
        this.census = census;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The three counts are Strings, so they have to be parsed before any arithmetic, and parsing
     * null or non-numeric text fails; this class never parses them itself.
     */
    public static class CensusBean {

        private String userhave;
        private String js_num;
        private String total_num;

        public String getUserhave() {
            return userhave;
        }

        public void setUserhave(String userhave) {
            this.userhave = userhave;
        }

        public String getJs_num() {
            return js_num;
        }

        public void setJs_num(String js_num) {
            this.js_num = js_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }

    /**
     * The paging fields are ints, so a value never set reads as 0 and cannot be told apart from a
     * real 0, unlike the String fields elsewhere, which read as null.
     */
    public static class ListBean {

        private int total;
        private int per_page;
        private int current_page;
        private int last_page;
        /**
         * Starts null. setData keeps the caller's list object rather than a copy, and getData
         * hands back that same object, so additions or removals through either reference show up
         * in both.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the list, and the only Serializable type in this tree. It declares no
         * serialVersionUID, so the runtime computes one from the class shape, and a field change
         * breaks reading older serialized rows. Without equals or hashCode overrides, two rows
         * with identical values are still different objects to sets and maps.
         */
        public static class DataBean implements Serializable {

            /**
             * Every field is a String, including price-like and time-like ones, so compareTo
             * orders them as text rather than numbers: "10" sorts before "9".
             */
            private String id;
            private String collection_no;
            private String collection_class_id;
            private String price;
            private String consignment_price;
            private String user_id;
            /**
             * status and status_text are stored independently; changing status leaves status_text
             * holding whatever was set before.
             */
            private String status;
            private String lock_status;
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
             * user_info is held as one String, not a nested type, so reading any structure inside
             * it is left to the caller.
             */
            private String user_info;
            private String source_type_text;
            private String status_text;
            private String collection_num;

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

            public String getUser_info() {
                return user_info;
            }

            public void setUser_info(String user_info) {
                this.user_info = user_info;
            }

            public String getSource_type_text() {
                return source_type_text;
            }

            public void setSource_type_text(String source_type_text) {
                this.source_type_text = source_type_text;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getCollection_num() {
                return collection_num;
            }

            public void setCollection_num(String collection_num) {
                this.collection_num = collection_num;
            }
        }
    }
}
