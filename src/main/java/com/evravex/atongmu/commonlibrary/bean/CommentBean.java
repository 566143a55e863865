/*
 * Holds one product review: its id, text, score and picture addresses, each null until set.
 */
package com.evravex.atongmu.commonlibrary.bean;

import java.util.List;

/**
 * 商品评价
 */
public class CommentBean {
    private String id;//评价 id
    private String contents;//内容
    /**
     * The score is text and must be parsed before any arithmetic.
     */
    private String grade;//评分
    /**
     * Null until set, so check it before iterating.
     */
    private List<String> img_list;//图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }
}
