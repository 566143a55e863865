package com.evravex.atongmu.commonlibrary.bean;

/**
 * 帮助视频
 */
public class HelpVideoBean {
    /**
     * A plain holder: setters store values without any check.
     */
    private String id;//视频 id
    private String title;//标题
    /**
     * img is the cover picture; url is the video itself.
     */
    private String img;//封面
    private String url;//视频地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
