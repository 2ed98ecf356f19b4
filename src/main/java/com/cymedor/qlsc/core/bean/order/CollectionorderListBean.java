/*
 * Models a list of collection orders. The outer object holds a data list, and each DataBean entry
 * describes one order by id, class image and name, collection number, price, creation time, order
 * type and a ready-made pay status text. getData returns null when no list was filled in, so check
 * it before iterating.
 */
package com.cymedor.qlsc.core.bean.order;

import java.util.List;

public class CollectionorderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so an entry can be created without an enclosing CollectionorderListBean
     * instance.
     */
    public static class DataBean {

        private String id;
        private String collection_class_img;
        /**
         * Pay status arrives only as display text here, with no raw status code stored beside it.
         */
        private String pay_status_text;
        private String order_type;
        private String collection_class_name;
        private String collection_no;
        private String price;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getCollection_class_img() {
            return collection_class_img;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getCollection_class_name() {
            return collection_class_name;
        }

        public String getCollection_no() {
            return collection_no;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
