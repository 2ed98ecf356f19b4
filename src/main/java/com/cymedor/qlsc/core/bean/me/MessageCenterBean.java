/*
 * Carries one message-center row: id, name, creation time, read status and a detail address, all
 * kept as raw strings with no parsing or checking.
 */
package com.cymedor.qlsc.core.bean.me;

public class MessageCenterBean {

    private String id;
    private String name;
    private String create_time;
    /**
     * Read status stays a string, so callers compare or parse it themselves.
     */
    private String read_status;
    private String detail_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead_status() {
        return read_status;
    }

    public String getDetail_url() {
        return detail_url;
    }
}
