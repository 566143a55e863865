/*
 * Callbacks that WatermarkImageImpl posts to the main thread once the watermark loop finishes or
 * fails.
 */
package com.evravex.atongmu.commonlibrary.utils;

import java.util.ArrayList;

/**
 * 加水印的回调
 */
public interface WatermarkListener {

    interface WatermarkResultListener {
        void onWatermarkSuccess(ArrayList<TImageWatermark> images);

        void onWatermarkFailed(ArrayList<TImageWatermark> images, String error);
    }
}
