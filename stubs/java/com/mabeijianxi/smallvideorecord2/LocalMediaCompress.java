/*
 * Stand-in for small-video-record2's LocalMediaCompress (FFmpeg is not rebuilt here): gives back
 * the source video as it is, with a thumbnail taken from it at the configured time and saved as a
 * JPEG in AnroVideoHelper's folder.
 */
package com.mabeijianxi.smallvideorecord2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalMediaCompress {

    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /** Blocks until done; throws when no frame of the video can be read. */
    public OnlyCompressOverBean startCompress() throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(config.getVideoPath());
            frame = retriever.getFrameAtTime(config.getCaptureThumbnailsTime() * 1000000L);
        } finally {
            retriever.release();
        }
        if (frame == null) {
            throw new IOException("no frame in " + config.getVideoPath());
        }
        File thumbnail = new File(AnroVideoHelper.getPath(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new OnlyCompressOverBean(config.getVideoPath(), thumbnail.getAbsolutePath());
    }
}
