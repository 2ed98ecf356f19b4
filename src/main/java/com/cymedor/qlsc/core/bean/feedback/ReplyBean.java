/*
 * One reply to a feedback entry: author name, avatar, creation time and text. It is shared by both
 * feedback beans, and its avatar key is avatar, not user_avatar.
 */
package com.cymedor.qlsc.core.bean.feedback;

public class ReplyBean {

    private String username;
    private String create_time;
    private String content;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
