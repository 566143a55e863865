/*
 * Stand-in for LitePal's LitePalApplication (LitePal is not served by any registry here): an
 * Application that hands its context to the LitePal stand-in.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
