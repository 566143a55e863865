/*
 * Stores settings in the same preferences file as PreferencesUtils. put picks the typed
 * SharedPreferences call from the value's class, and get picks it from the default's class. Values
 * of any other type are stored as their string form.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.SharedPreferences;

/**
 * 应用设置的读写，值的类型由默认值决定
 */
public class SPUtil {

    /**
     * Key names for the settings stored through put and get.
     */
    public static final String isHaveNewVersion = "isHaveNewVersion";
    public static final String apkUrl = "apkUrl";
    public static final String jpushID = "jpushID";

    private static final SPUtil instance = new SPUtil();

    public static SPUtil getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = PreferencesUtils.preferences(ContextUtils.getAppContext()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, including null, is saved as String.valueOf text, so null becomes
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background and returns at once.
        editor.apply();
    }

    /**
     * The default's type must match what was stored. For example, an int read with a Long default
     * makes getLong throw ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        SharedPreferences preferences = PreferencesUtils.preferences(ContextUtils.getAppContext());
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // A null default ends up here, so get(key, null) reads a string. A default of another
        // type, such as a Double, fails the String cast.
        return preferences.getString(key, (String) defaultValue);
    }
}
