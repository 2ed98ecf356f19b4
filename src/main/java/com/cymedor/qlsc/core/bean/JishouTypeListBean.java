/*
 * Read-only id and name pair for one entry of a type list; unlike many beans here, it is not
 * Serializable.
 */
package com.cymedor.qlsc.core.bean;

public class JishouTypeListBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
