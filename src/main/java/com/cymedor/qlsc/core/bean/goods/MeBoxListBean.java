/*
 * List wrapper for blind-box entries, where each DataBean gives id, image, name, price and total
 * count.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class MeBoxListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names carry the blind_box_ prefix, unlike GoodsBean's img, name and price, so the two
     * JSON shapes are not interchangeable.
     */
    public static class DataBean {

        private String id;
        private String blind_box_img;
        private String blind_box_name;
        private String blind_box_price;
        private String total_num;

        public String getId() {
            return id;
        }

        public String getBlind_box_img() {
            return blind_box_img;
        }

        public String getBlind_box_name() {
            return blind_box_name;
        }

        public String getBlind_box_price() {
            return blind_box_price;
        }

        public String getTotal_num() {
            return total_num;
        }
    }
}
