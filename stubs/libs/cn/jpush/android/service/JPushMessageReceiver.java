// Stands in for JPush's JPushMessageReceiver (cn.jpush.android.service), a push service: hands alias and tag results to the overridable callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_TYPE = "cn.jpush.android.TYPE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String TYPE_ALIAS = "alias";
    public static final String TYPE_TAGS = "tags";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        if (TYPE_ALIAS.equals(intent.getStringExtra(EXTRA_TYPE))) {
            message.setAlias(intent.getStringExtra(EXTRA_ALIAS));
            onAliasOperatorResult(context, message);
        } else if (TYPE_TAGS.equals(intent.getStringExtra(EXTRA_TYPE))) {
            ArrayList<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
            message.setTags(tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags));
            onTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
