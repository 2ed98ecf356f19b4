/*
 * Goods detail with an image list, name, subtitle, price, recommendation reason and a detail_url.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class WCGoodsBean {

    /**
     * Each ImagesBean wraps one url, so reading the first image means checking that images is
     * non-null and non-empty before calling images.get(0).getUrl().
     */
    private List<ImagesBean> images;
    private String name;
    private String sub_name;
    private String price;
    private String recom_reason;
    private String detail_url;

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getPrice() {
        return price;
    }

    public String getRecom_reason() {
        return recom_reason;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public static class ImagesBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
