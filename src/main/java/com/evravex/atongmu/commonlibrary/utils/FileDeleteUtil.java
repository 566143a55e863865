package com.evravex.atongmu.commonlibrary.utils;

import java.io.File;

/**
 * 删除文件或文件夹
 */
public class FileDeleteUtil {

    /** Deletes the file, or the folder with all it holds; false when something stays. */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    static boolean delete(File file) {
        // null for plain files, so only folders recurse; children go first because a folder must
        // be empty to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A file already gone counts as deleted.
        return file.delete() || !file.exists();
    }
}
