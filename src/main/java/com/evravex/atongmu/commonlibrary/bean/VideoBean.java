/*
 * Describes one uploaded video with its addresses, category id, review state and counts. It is
 * Serializable, so it can be passed whole between screens. Every field is text and is null until
 * set.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.io.Serializable;

/**
 * 视频信息
 */
public class VideoBean implements Serializable {
    private String id;//视频 id
    private String title;//标题
    private String img;//主图
    private String url;//视频地址
    private String first_img;//首帧图
    /**
     * A category id, not a name. Match it against the CategoryBean ids, such as those in
     * Contant.types, to find the name to show.
     */
    private String types;//分类 id
    private String location;//位置
    /**
     * The codes compare as strings: "0" pending, "1" passed, "2" rejected. Use equals, so a null
     * state matches none of them.
     */
    private String statu;//审核状态 0 待审核 1 通过 2 未通过
    private String reasion;//未通过原因
    private String create_time;//创建时间
    /**
     * Counts are text. Convert them with Integer.parseInt before any sum; it throws
     * NumberFormatException on null, empty or non-numeric input.
     */
    private String visit;//播放数
    private String favorite;//收藏数
    private String comments;//评价数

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

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getReasion() {
        return reasion;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
