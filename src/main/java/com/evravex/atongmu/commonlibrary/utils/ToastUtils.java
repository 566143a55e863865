/*
 * Shows a toast from any thread by posting it to the main looper, with a type code choosing its
 * duration.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 任何线程都可调用的提示
 */
public class ToastUtils {

    /**
     * Type codes for showSafeToast; only ToastError changes anything by giving a long toast, while
     * Info and Success are both short.
     */
    public static final int ToastInfo = 0;
    public static final int ToastSuccess = 1;
    public static final int ToastError = 2;

    /** Shows the text on the main thread; errors stay on screen longer. */
    public static void showSafeToast(final Context context, final String text, final int type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text,
                        type == ToastError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
