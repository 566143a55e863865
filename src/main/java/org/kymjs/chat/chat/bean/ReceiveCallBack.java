/*
 * Holds a message id and a time string, which this class only exposes for reading.
 */
package org.kymjs.chat.chat.bean;

/**
 * 聊天服务器收到我发出的消息后的回执: 消息 id 与服务器时间
 */
public class ReceiveCallBack {

    private String id;
    private String time;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
