/*
 * Writes info and error entries to the Android log under one fixed tag.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    private static final String TAG = "commonlibrary";

    public static void Info(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void Error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
