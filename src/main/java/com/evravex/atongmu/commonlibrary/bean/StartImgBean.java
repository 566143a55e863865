/*
 * Carries one startup image address as a string, null until set.
 */
package com.evravex.atongmu.commonlibrary.bean;

/**
 * 启动图
 */
public class StartImgBean {
    private String img;//图片地址

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
