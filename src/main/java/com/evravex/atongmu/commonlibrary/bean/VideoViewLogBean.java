/*
 * Holds browsing-record values in three strings, one each for short videos, products and live
 * streams, with plain accessors; any value not set reads as null.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 视频浏览记录 类
 */
public class VideoViewLogBean {
    private String video;//短视频
    private String goods;//产品
    private String zhvideo;//直播

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getZhvideo() {
        return zhvideo;
    }

    public void setZhvideo(String zhvideo) {
        this.zhvideo = zhvideo;
    }
}
