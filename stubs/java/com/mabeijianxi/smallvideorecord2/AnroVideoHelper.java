/*
 * Stand-in for small-video-record2's AnroVideoHelper (not served by any registry here): keeps the
 * folder where compressed videos and their thumbnails are written.
 */
package com.mabeijianxi.smallvideorecord2;

public class AnroVideoHelper {

    private static String videoCachePath;

    public static void setPath(String path) {
        videoCachePath = path;
    }

    public static String getPath() {
        return videoCachePath;
    }
}
