/*
 * List wrapper for collection items, where each DataBean has id, name, collection_no, status and
 * status text, price and consignment price, all as Strings.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class MeCollectionNoListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String collection_name;
        private String collection_no;
        /**
         * status and status_text are passed through unparsed; nothing here maps one to the other.
         */
        private String status;
        private String price;
        /**
         * price and consignment_price are separate strings; nothing here compares them or derives
         * one from the other.
         */
        private String consignment_price;
        private String status_text;

        public String getId() {
            return id;
        }

        public String getCollection_name() {
            return collection_name;
        }

        public String getCollection_no() {
            return collection_no;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getConsignment_price() {
            return consignment_price;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
