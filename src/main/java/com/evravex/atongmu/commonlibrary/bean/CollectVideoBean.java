/*
 * Adds to VideoBean the time the video was favourited, held as a string with a plain getter and
 * setter.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 收藏的视频信息
 */

public class CollectVideoBean extends VideoBean {

    private String favoriteTime;       //收藏时间

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }
}
