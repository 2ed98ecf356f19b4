// Stands in for JPush (cn.jpush.android.api), a push service that registers with its maker's servers: the registration id, alias and tags are kept on the device, and each operation's result goes to the app's JPushMessageReceiver as the SDK's does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.local";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "registered, registration id " + id);
        }
    }

    /**
     * A 19-digit hex id made once per install and kept in the app's preferences.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sequence, prefs(context).getString(KEY_ALIAS, null));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, stored).apply();
        sendTagResult(context, sequence, stored);
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove(KEY_TAGS).apply();
        sendTagResult(context, sequence, new HashSet<String>());
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Intent intent = resultIntent(context, JPushMessageReceiver.TYPE_ALIAS, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    private static void sendTagResult(Context context, int sequence, Set<String> tags) {
        Intent intent = resultIntent(context, JPushMessageReceiver.TYPE_TAGS, sequence);
        intent.putStringArrayListExtra(JPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }

    private static Intent resultIntent(Context context, String type, int sequence) {
        if (debugMode) {
            Log.d(TAG, type + " operation " + sequence + " done");
        }
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_TYPE, type);
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
