/*
 * Carries one chat message in the chat server's field layout, with a plain getter and setter for
 * each field. getMessageBean turns it into the shared Message bean that the chat list binds. It
 * puts the server id into the uuid and carries src across, neither of which the constructor takes.
 */
package org.kymjs.chat.chat.bean;

import com.evravex.atongmu.commonlibrary.bean.chart.Message;

/**
 * 聊天服务器收发的消息
 */
public class ReceiveMessage {
    private String id;//消息 id
    private int type;//类型 1 图片 2 表情 3 文字
    private String fromUserId;//发送人
    private String fromUserName;//发送人昵称
    private String fromUserAvatar;//发送人头像
    private String toid;//接收人
    private String toUserName;//接收人昵称
    private String toUserAvatar;//接收人头像
    private String message;//内容
    private String time;//时间
    private String src;//来源

    /** The message as this user received it: delivered, not sent by this user. */
    public Message getMessageBean() {
        // The argument order must follow Message's constructor. The literal 1 and 0 fill two of
        // its int slots and are the same for every received message.
        Message bean = new Message(type, 1, fromUserId, fromUserName, fromUserAvatar, toid, toUserName, toUserAvatar, message, 0, time);
        // The server's message id becomes the local uuid.
        bean.setUuid(id);
        bean.setSrc(src);
        return bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
