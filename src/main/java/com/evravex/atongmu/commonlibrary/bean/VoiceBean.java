/*
 * Describes one background music track by name, cover, address and length. All are strings that
 * stay null until set, so the length must be parsed before any sum or comparison.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 背景音乐
 */
public class VoiceBean {
    private String name;//名称
    private String img;//封面
    private String url;//地址
    private String time;//时长

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
