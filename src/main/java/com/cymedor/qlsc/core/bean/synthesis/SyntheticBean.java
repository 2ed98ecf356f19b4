/*
 * Wraps a list of SynthesisGoodsBean, stored in field list but exposed through getResult and
 * setResult.
 */
package com.cymedor.qlsc.core.bean.synthesis;

import java.util.List;

public class SyntheticBean {
    private List<SynthesisGoodsBean> list;

    public List<SynthesisGoodsBean> getResult() {
        return list;
    }

    public void setResult(List<SynthesisGoodsBean> result) {
        this.list = result;
    }
}
