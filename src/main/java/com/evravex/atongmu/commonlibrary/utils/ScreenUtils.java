/*
 * Converts dp to pixels using the system display density, so no Context is needed.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.res.Resources;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    public static int dip2px(float dp) {
        return DensityUtil.dip2px(Resources.getSystem().getDisplayMetrics().density, dp);
    }
}
