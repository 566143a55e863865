/*
 * Pairs a video category id with its name. Contant.types holds the list of these while the app
 * runs.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 视频分类
 */
public class CategoryBean {
    private String id;//分类 id
    private String name;//分类名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
