/*
 * List wrapper for invited users, where each DataBean gives the other user's avatar, name, mobile,
 * invite time and two status texts.
 */
package com.cymedor.qlsc.core.bean.huodong;

import java.util.List;

public class InviteListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String other_user_avatar;
        private String other_user_name;
        private String other_user_mobile;
        private String create_time;
        /**
         * is_pay_text and is_real_text are Strings, not booleans, so any test on them must compare
         * text.
         */
        private String is_pay_text;
        private String is_real_text;

        public String getOther_user_avatar() {
            return other_user_avatar;
        }

        public String getOther_user_name() {
            return other_user_name;
        }

        public String getOther_user_mobile() {
            return other_user_mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_pay_text() {
            return is_pay_text;
        }

        public String getIs_real_text() {
            return is_real_text;
        }
    }
}
