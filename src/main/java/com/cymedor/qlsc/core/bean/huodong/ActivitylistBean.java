/*
 * List wrapper for activities, where each DataBean gives an int id, a title, date-range text,
 * image, intro and detail_url.
 */
package com.cymedor.qlsc.core.bean.huodong;

import java.io.Serializable;
import java.util.List;

public class ActivitylistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only DataBean implements Serializable, so a single entry can be serialized but the wrapper
     * cannot.
     */
    public static class DataBean implements Serializable {

        /**
         * id is an int, unlike the String ids elsewhere, so a missing id parses as 0 rather than
         * null.
         */
        private int id;
        private String titles;
        private String range_date_text;
        private String img;
        private String intro;
        private String detail_url;

        public int getId() {
            return id;
        }

        public String getTitles() {
            return titles;
        }

        public String getRange_date_text() {
            return range_date_text;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}
