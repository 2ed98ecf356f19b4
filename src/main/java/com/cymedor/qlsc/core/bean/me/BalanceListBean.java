/*
 * List wrapper for balance records, each with a type, an actual_transfer amount, a description, an
 * audit status and note, and a creation time.
 */
package com.cymedor.qlsc.core.bean.me;

import java.util.List;

public class BalanceListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        /**
         * actual_transfer is a String amount, so summing records means parsing each one and
         * handling null.
         */
        private String actual_transfer;
        private String desc;
        /**
         * audit_status and audit_desc are separate strings; nothing here maps the status to its
         * text.
         */
        private String audit_status;
        private String audit_desc;
        private String create_time;

        public String getType() {
            return type;
        }

        public String getActual_transfer() {
            return actual_transfer;
        }

        public String getDesc() {
            return desc;
        }

        public String getAudit_status() {
            return audit_status;
        }

        public String getAudit_desc() {
            return audit_desc;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
