/*
 * Describes one synthesis activity: id, name, image, a combined start and end date string, limit
 * name, collection name, grouped class names, an is_overdue flag and a list of rule entries.
 * Everything except the rule list is a string.
 */
package com.cymedor.qlsc.core.bean.synthesis;

import java.util.List;

public class SynthesisinfoBean {

    private String id;
    private String name;
    private String img;
    /**
     * Start and end arrive as one string, so splitting them is left to the caller.
     */
    private String start_end_date;
    private String activity_limit_name;
    private String collection_name;
    private String collection_class_name_group;
    private String is_overdue;
    /**
     * Rule entries are SynthesisRuleJsonBean objects; the list is null, not empty, when nothing
     * filled it.
     */
    private List<SynthesisRuleJsonBean> synthesis_rule_json;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStart_end_date() {
        return start_end_date;
    }

    public String getActivity_limit_name() {
        return activity_limit_name;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getCollection_class_name_group() {
        return collection_class_name_group;
    }

    public String getIs_overdue() {
        return is_overdue;
    }

    public List<SynthesisRuleJsonBean> getSynthesis_rule_json() {
        return synthesis_rule_json;
    }
}
