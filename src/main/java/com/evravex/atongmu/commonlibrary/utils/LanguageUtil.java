package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 语言设置
 */
public class LanguageUtil {

    /** Returns a context whose resources load in the app's language (the device's, as none is chosen in the app). */
    public static Context attachBaseContext(Context context) {
        // A copy, so the original context's configuration stays unchanged; only the locale
        // differs.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
