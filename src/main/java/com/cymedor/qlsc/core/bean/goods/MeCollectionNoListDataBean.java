/*
 * Wrapper whose data list holds SynthesisRuleJsonBean entries; it is the only bean here that
 * reaches into the synthesis package.
 */
package com.cymedor.qlsc.core.bean.goods;

import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;

import java.util.List;

public class MeCollectionNoListDataBean {

    private List<SynthesisRuleJsonBean> data;

    public List<SynthesisRuleJsonBean> getData() {
        return data;
    }
}
