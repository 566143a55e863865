package com.evravex.atongmu.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读写
 */
public class BitmapUtils {

    /** The picture at the path, or null when it is missing or unreadable. */
    public static Bitmap getBitMap(String path) {
        // A directory also returns null, without any decoding attempted.
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }

    public static Bitmap getLoacalBitmap(String path) {
        return getBitMap(path);
    }

    /** Saves the picture as a JPEG in the app's folder and returns its path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap) {
        // Named by the current time in milliseconds, so two saves in the same millisecond write
        // the same file.
        File file = new File(SDCardUtil.getInstance().getFilePath(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
