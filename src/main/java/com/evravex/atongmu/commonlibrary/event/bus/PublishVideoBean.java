/*
 * An event carrying two file paths, the video output and its thumbnail, fixed at construction;
 * both fields are final, so a listener can read them but not change them.
 */
package com.evravex.atongmu.commonlibrary.event.bus;

import com.evravex.atongmu.commonlibrary.event.BaseEvent;

/**
 * 录制或编辑完成的视频及其封面
 */
public class PublishVideoBean extends BaseEvent {

    private final String mOutputPath;
    private final String mThumbnailPath;

    public PublishVideoBean(String outputPath, String thumbnailPath) {
        mOutputPath = outputPath;
        mThumbnailPath = thumbnailPath;
    }

    public String getmOutputPath() {
        return mOutputPath;
    }

    public String getmThumbnailPath() {
        return mThumbnailPath;
    }
}
