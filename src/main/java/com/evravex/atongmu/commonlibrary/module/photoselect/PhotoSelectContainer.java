/*
 * Keeps one static, process-wide list of selected paths, capped by maxSize (1 until set).
 * getFileList hands out the live list itself, so callers see later changes.
 */
package com.evravex.atongmu.commonlibrary.module.photoselect;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册中选中的图片: 调用方设置最多可选几张, 相册放入选中的路径, 调用方读取后清空
 */
public class PhotoSelectContainer {

    private static final List<String> fileList = new ArrayList<>();
    private static int maxSize = 1;

    /**
     * Lowering the size does not trim paths already added; add just refuses until the list is
     * below it.
     */
    public static void setMaxSize(int size) {
        maxSize = size;
    }

    public static int getMaxSize() {
        return maxSize;
    }

    public static List<String> getFileList() {
        return fileList;
    }

    /** Adds the path unless the selection is full; false when it is. */
    public static boolean add(String path) {
        if (fileList.size() >= maxSize) {
            return false;
        }
        fileList.add(path);
        return true;
    }

    public static void remove(String path) {
        // Removes only the first equal path; an absent path leaves the list unchanged.
        fileList.remove(path);
    }

    public static void clear() {
        fileList.clear();
    }
}
