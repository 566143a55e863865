/*
 * One shared instance chooses the app's file folder. It uses the external folder when storage is
 * mounted and that folder is available, and otherwise the internal one.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.os.Environment;

import java.io.File;

/**
 * 存储卡上应用的文件夹
 */
public class SDCardUtil {

    private static final SDCardUtil instance = new SDCardUtil();

    public static SDCardUtil getInstance() {
        return instance;
    }

    public boolean isHasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's folder on external storage (internal storage without a card), ending in "/". */
    public String getFilePath() {
        File dir = isHasSdcard() ? ContextUtils.getAppContext().getExternalFilesDir(null) : null;
        // getExternalFilesDir can return null even when storage is mounted, so internal storage is
        // the fallback.
        if (dir == null) {
            dir = ContextUtils.getAppContext().getFilesDir();
        }
        dir.mkdirs();
        // The trailing slash lets callers add file names directly.
        return dir.getAbsolutePath() + "/";
    }
}
