package com.cymedor.qlsc.jpush;

import android.content.Context;

import com.cymedor.qlsc.http.utils.LogUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends alias and tag requests to JPush. For an alias, CLEAN deletes it like DELETE, so that
 * JpushUtil.deleteAlias (action 4) really leaves the device without an alias.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(appContext, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                case ACTION_CLEAN:
                    JPushInterface.deleteAlias(appContext, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(appContext, sequence);
                    break;
                default:
                    LogUtils.d("unsupport alias action type " + tagAliasBean.action);
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setTags(appContext, sequence, tagAliasBean.tags);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(appContext, sequence);
                    break;
                default:
                    LogUtils.d("unsupport tag action type " + tagAliasBean.action);
            }
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
