/*
 * Holds the path of one face picture picked from the chat keyboard.
 */
package org.kymjs.chat.chat.bean;

/**
 * 一个表情图片
 */
public class Faceicon {

    private final String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
