/*
 * Thin wrapper over two private SharedPreferences files chosen by the factory method. Each put
 * writes one value with apply, and each getter returns the stored value or the given default.
 */
package com.cymedor.qlsc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vondear.rxtool.RxTool;

/**
 * Two stores: userInstance() holds the signed-in user's data and is cleared at logout;
 * noUserInstance() holds device-wide values (token, key, switches) that survive it.
 */
public class SPUtils {

    private static final String USER_SP = "user_sp";
    private static final String NO_USER_SP = "no_user_sp";

    private final SharedPreferences sp;

    /**
     * Each factory call builds a new wrapper, but Android returns the same SharedPreferences
     * object for a given name, so all wrappers for a file share its data.
     */
    private SPUtils(String name) {
        sp = RxTool.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils userInstance() {
        return new SPUtils(USER_SP);
    }

    public static SPUtils noUserInstance() {
        return new SPUtils(NO_USER_SP);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a failed disk write is not reported.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void clear() {
        // Clears only this wrapper's file: userInstance().clear() leaves the noUserInstance()
        // values in place.
        sp.edit().clear().apply();
    }
}
