/*
 * Wraps a list of SynthesisinfoBean activities under one data field.
 */
package com.cymedor.qlsc.core.bean.synthesis;

import java.util.List;

public class SynthesisListBean {

    private List<SynthesisinfoBean> data;

    public List<SynthesisinfoBean> getData() {
        return data;
    }
}
