/*
 * Two-level list: each DataBean groups items under one pre_sale_date, and each ListBeanX item
 * carries id, image, name, price, an hour_minute_second string and a total count.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class UnissuedcollectionlistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Items arrive already nested under their date, so this class does no grouping or sorting of
     * its own.
     */
    public static class DataBean {

        private String pre_sale_date;
        private List<ListBeanX> list;

        public String getPre_sale_date() {
            return pre_sale_date;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Inner item type; its fields are all Strings with getters only, so any numeric use of
         * price or total_num needs parsing.
         */
        public static class ListBeanX {

            private String id;
            private String img;
            private String name;
            private String price;
            /**
             * hour_minute_second is one String rather than numeric parts, so no time arithmetic
             * happens here.
             */
            private String hour_minute_second;
            private String total_num;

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

            public String getHour_minute_second() {
                return hour_minute_second;
            }

            public String getTotal_num() {
                return total_num;
            }
        }
    }
}
