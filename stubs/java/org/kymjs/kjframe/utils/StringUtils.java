/*
 * Stand-in for KJFrame's StringUtils (KJFrame is not served by any registry here): friendlyTime,
 * a "yyyy-MM-dd HH:mm:ss" time told relative to now.
 */
package org.kymjs.kjframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String friendlyTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        int days = (today.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * 366
                + today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            if (minutes < 1) {
                return "刚刚";
            }
            return minutes < 60 ? minutes + "分钟前" : minutes / 60 + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        if (days > 1 && days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
