/*
 * Holds one emoji string, as picked from the chat keyboard's face panel.
 */
package org.kymjs.chat.chat.bean;

/**
 * 一个 emoji
 */
public class Emojicon {

    private final String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
