/*
 * Wraps one named private SharedPreferences file, opened through the application context, and
 * getInstance builds a new wrapper on every call. Values go in through the single put, which picks
 * the typed setter, and come out through typed getters with fixed defaults.
 */
package com.kr.hsz.watch.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name, Context context) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name, Context context) {
        return new SPUtils(name, context);
    }

    /**
     * The runtime type chooses the setter. Anything else, such as a Double 2.5, is stored as the
     * string "2.5". apply updates memory at once and writes to disk later. Reading a key with a
     * getter of another type, such as getInt after put(key, 5L), throws a ClassCastException.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }
}
