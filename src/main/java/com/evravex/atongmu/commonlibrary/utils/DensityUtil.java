/*
 * Turns dp into whole pixels, rounding to the nearest pixel.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return dip2px(context.getResources().getDisplayMetrics().density, dp);
    }

    static int dip2px(float density, float dp) {
        // Adding 0.5 before truncation rounds. For example, 3dp at density 2.75 is 8.25, which
        // gives 8.
        return (int) (dp * density + 0.5f);
    }
}
