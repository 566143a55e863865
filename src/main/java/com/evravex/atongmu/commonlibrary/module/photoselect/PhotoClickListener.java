/*
 * Three callbacks, each given the list position, for adding, opening or deleting a photo.
 */
package com.evravex.atongmu.commonlibrary.module.photoselect;

/**
 * 图片列表的点击: 添加, 预览, 删除
 */
public interface PhotoClickListener {

    void onAddPhoto(int position);

    void onPhotoClick(int position);

    void onDeletePhoto(int position);
}
