/*
 * Turns a TagAliasBean into a single JPush call: isAliasAction picks alias or tags, and action
 * picks set or clear. The sequence passed through is JPush's request id, which comes back in
 * JPush's result callback.
 */
package com.cymedor.qlsc.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends alias and tag requests to JPush: SET (2) and CLEAN (4), the actions JpushUtil sends. For an
 * alias, CLEAN deletes it, so that JpushUtil.deleteAlias really leaves the device without an alias.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_CLEAN = 4;

    /**
     * Public, shared and starting at 1. handleAction uses its own parameter, not this field.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * An action other than SET or CLEAN matches neither switch, and nothing is sent.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    // Replaces the device's whole tag set with these tags; it does not add to the
                    // set.
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;
            }
        }
    }

    /**
     * Plain holder: alias is read only for alias SET, and tags only for tag SET.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
