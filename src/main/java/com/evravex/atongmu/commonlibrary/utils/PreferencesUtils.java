/*
 * Reads and writes booleans in one private SharedPreferences file. SPUtil uses the same file by
 * calling preferences.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "common_preferences";

    public static boolean putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously and returns whether it succeeded, unlike the apply used by
        // SPUtil.
        return preferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
