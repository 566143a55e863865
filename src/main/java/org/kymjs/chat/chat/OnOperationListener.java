package org.kymjs.chat.chat;

import org.kymjs.chat.chat.bean.Emojicon;
import org.kymjs.chat.chat.bean.Faceicon;

/**
 * 聊天输入框的操作: 发送, 表情, emoji, 退格, 功能区
 */
public interface OnOperationListener {

    /**
     * Gets the text as typed, possibly empty; the input is already cleared.
     */
    void send(String content);

    void selectedFace(Faceicon content);

    void selectedEmoji(Emojicon emoji);

    /**
     * The keyboard always passes null here.
     */
    void selectedBackSpace(Emojicon back);

    /** 0 the album, 1 the camera. */
    void selectedFunction(int index);
}
