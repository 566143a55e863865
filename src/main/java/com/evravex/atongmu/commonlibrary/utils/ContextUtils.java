/*
 * Gives static access to the application context by returning the BaseApplication instance.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;

import com.evravex.atongmu.commonlibrary.base.BaseApplication;

/**
 * 全局上下文
 */
public class ContextUtils {

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }
}
