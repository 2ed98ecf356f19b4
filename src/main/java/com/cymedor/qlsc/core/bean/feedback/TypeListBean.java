/*
 * Read-only feedback type entry with id, display name and icon, each kept as the String the reply
 * sends.
 */
package com.cymedor.qlsc.core.bean.feedback;

public class TypeListBean {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
