/*
 * Describes one audio file on the device by name, path, album, artist, MIME type and length. It is
 * Serializable, so an entry can be passed whole between components.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.io.Serializable;

/**
 * 本机音频文件
 */
public class AudioEntry implements Serializable {
    private String fileName;//文件名
    private String fileUrl;//文件路径
    private String album;//专辑
    private String artist;//歌手
    private String mime;//类型
    /**
     * Milliseconds in an int, which tops out at 2147483647 ms, about 24.8 days. An entry whose
     * length was never set reads as 0.
     */
    private int duration;//时长（毫秒）

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
