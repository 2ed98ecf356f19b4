/*
 * Detail of one feedback entry: author name, avatar, creation time, text, attached images as
 * ImgArrBean, and replies wrapped one level deeper in NewReplyBean.
 */
package com.cymedor.qlsc.core.bean.feedback;

import java.util.List;

public class FeedBackInfoBean {

    private String username;
    private String create_time;
    private String user_avatar;
    private String content;
    private List<ImgArrBean> img_arr;
    /**
     * Here new_reply is an object whose data field holds the replies, while
     * FeedBackListBean.DataBean holds them as a plain list, so the JSON shapes of the two replies
     * differ.
     */
    private NewReplyBean new_reply;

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

    public NewReplyBean getNew_reply() {
        return new_reply;
    }

    /**
     * Matches the {"data":[...]} object; getData stays null if the key is missing.
     */
    public static class NewReplyBean {

        private List<ReplyBean> data;

        public List<ReplyBean> getData() {
            return data;
        }
    }
}
