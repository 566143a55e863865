package com.evravex.atongmu.commonlibrary.utils;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;

/**
 * 杂项: 连点判断, 重量（"斤.两"）的拆分, 分类名
 */
public class Utils {

    private static final long CLICK_INTERVAL = 1000;
    /**
     * Static, so one timer is shared by every caller. The first call always passes because it
     * starts at 0.
     */
    private static long lastClickTime;

    /** False for a click that follows the last accepted one within a second. */
    public static boolean checkClick() {
        long now = System.currentTimeMillis();
        // A rejected click does not move the timer, so taps 0.5 s and 1.1 s after an accepted one
        // give false, then true.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** The jin of a weight written "jin.liang", such as 2 for "2.5". */
    public static String getJin(String weight) {
        return part(weight, 0);
    }

    /** The liang of a weight written "jin.liang", such as 5 for "2.5". */
    public static String getLiang(String weight) {
        return part(weight, 1);
    }

    /** A weight written "jin.liang" as text, such as "2斤5两". */
    public static String getJinLiang(String weight) {
        return getJin(weight) + "斤" + getLiang(weight) + "两";
    }

    private static String part(String weight, int index) {
        // Examples: "2.5" gives ["2","5"], and ".5" gives ["","5"], so jin reads "0". "2" has no
        // liang part, and null or "" become [""].
        String[] parts = (weight == null ? "" : weight).split("\\.");
        // A missing or empty part reads as "0", and parts after the second, as in "2.5.3", are
        // ignored.
        return parts.length > index && !parts[index].isEmpty() ? parts[index] : "0";
    }

    /** The name of the category id among Contant.types, or "" when there is none. */
    public static String getTypeStr(String typeId) {
        // A null typeId matches nothing and gives "".
        for (CategoryBean type : Contant.types) {
            if (type.getId().equals(typeId)) {
                return type.getName();
            }
        }
        return "";
    }
}
