package com.evravex.atongmu.commonlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 打开系统的相机与播放器
 */
public class SystemUtil {

    /** Opens the camera; the photo is written to path and the result comes back to requestCode. */
    public static void opSystemCamera(Activity activity, String path, int requestCode) {
        // The FileProvider authority is the package name plus ".provider"; a path outside its
        // shared folders throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Plays the video at url in the system's player. */
    public static void openSystemVideo(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // Throws ActivityNotFoundException when no app can play video.
        activity.startActivity(intent);
    }
}
