/*
 * Holds one picture's source path and, once WatermarkImageImpl has drawn on it, the path of the
 * watermarked copy.
 */
package com.evravex.atongmu.commonlibrary.utils;

/**
 * 待加水印的图片: 原图路径与加水印后的路径
 */
public class TImageWatermark {

    /** Where the picture comes from. */
    public enum FromType {
        OTHER
    }

    private final String originalPath;
    /**
     * Null until set through the package-private setter, which WatermarkImageImpl calls after
     * writing each copy.
     */
    private String watermarkPath;

    private TImageWatermark(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImageWatermark of(String originalPath, FromType fromType) {
        return new TImageWatermark(originalPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }
}
