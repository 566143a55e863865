/*
 * Keeps a static list of activities that callers add and remove. Duplicates are allowed, and
 * remove drops one match. Each added activity stays reachable until it is removed.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity
 */
public class ActivityControl {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
