/*
 * List of feedback entries, where each DataBean carries id, author, time, text, images and
 * replies.
 */
package com.cymedor.qlsc.core.bean.feedback;

import java.util.List;

public class FeedBackListBean {

    /**
     * data stays null rather than empty when the reply lacks the key, so callers must check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry; its new_reply is a bare list of ReplyBean, whereas FeedBackInfoBean wraps that
     * list in NewReplyBean.
     */
    public static class DataBean {

        /**
         * id appears here but not in FeedBackInfoBean.
         */
        private String id;
        private String username;
        private String create_time;
        private String user_avatar;
        private String content;
        private List<ImgArrBean> img_arr;
        private List<ReplyBean> new_reply;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getContent() {
            return content;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        public List<ReplyBean> getNew_reply() {
            return new_reply;
        }
    }
}
