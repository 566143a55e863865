package com.evravex.atongmu.commonlibrary.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * 视频工具
 */
public class VideoUtils {

    /** The video's first frame, or null when it cannot be read. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path throws IllegalArgumentException, a RuntimeException, so the caller gets
            // null instead.
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release runs on both paths to free the native retriever. Its own exception is
            // swallowed so it cannot replace the returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
