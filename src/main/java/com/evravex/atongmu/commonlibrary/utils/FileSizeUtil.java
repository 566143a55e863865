package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /** Largest video that may be compressed and uploaded: 50 MB. */
    private static final long MAX_VIDEO_SIZE = 50L * 1024 * 1024;

    /** The size in B, KB, MB or GB, two decimals. */
    public static String FormetFileSize(long size) {
        // Each unit's value is at least 1 here, so 1536 gives "1.50KB".
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1048576.0) + "MB";
        }
        return format.format(size / 1073741824.0) + "GB";
    }

    /** Whether the file is no larger than 50 MB. */
    public static boolean getFileSizeISOK(String path) {
        // A missing file has length 0 and so passes.
        return new File(path).length() <= MAX_VIDEO_SIZE;
    }

    /** Where a download of the url is saved: the app's folder, under the url's file name. */
    public static String getPath(Context context, String url) {
        // ".../a/b.mp4?t=1" gives "b.mp4"; a url without "/" keeps all of it.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return SDCardUtil.getInstance().getFilePath() + (query < 0 ? name : name.substring(0, query));
    }
}
