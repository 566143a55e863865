/*
 * Stand-in for small-video-record2's FFmpegBridge (not served by any registry here): FFmpeg's
 * native library is not rebuilt, so there is nothing for its start-up call to load.
 */
package com.mabeijianxi.smallvideorecord2.jniinterface;

public class FFmpegBridge {

    public static void initJXFFmpeg(boolean debug, String logPath) {
    }
}
