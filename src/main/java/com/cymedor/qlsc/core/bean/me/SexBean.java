/*
 * Holds one label set by setSexName; toString returns it directly, or null before any set.
 */
package com.cymedor.qlsc.core.bean.me;

public class SexBean {

    private String sexName;

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    @Override
    public String toString() {
        return sexName;
    }
}
