/*
 * Looks up two Android system resources by name: whether a navigation bar is shown, and its height
 * in pixels.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 底部导航栏
 */
public class NavigationBarUtil {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, so a missing flag counts as no
        // bar.
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing dimension gives a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
