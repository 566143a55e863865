package com.evravex.atongmu.commonlibrary.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNum(String mobile) {
        // matches needs the whole string, so spaces or a +86 prefix fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
