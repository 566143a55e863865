/*
 * Stores one chat message as a local database row through LitePalSupport, and converts it to the
 * chat library's ReceiveMessage for sending. The full constructor gives each new message a random
 * UUID, so two messages with the same content still get different ids. The empty constructor
 * leaves uuid null. A row built that way has no id until setUuid runs.
 */
package com.evravex.atongmu.commonlibrary.bean.chart;

import org.kymjs.chat.chat.bean.ReceiveMessage;
import org.litepal.crud.LitePalSupport;

import java.util.UUID;

/**
 * 聊天消息 表
 */
public class Message extends LitePalSupport {
    private String uuid;//消息 id
    private int type;//类型 1 图片 2 表情 3 文字
    /**
     * getReceiveMessageBean copies neither state nor send, so the object it returns carries
     * neither value.
     */
    private int state;//状态 0 发送中 1 已送达 2 失败
    private String fromUserId;//发送人
    private String fromUserName;//发送人昵称
    private String fromUserAvatar;//发送人头像
    private String toid;//接收人
    private String toUserName;//接收人昵称
    private String toUserAvatar;//接收人头像
    private String message;//内容: 文字, 或图片、表情的地址
    private int send;//1 我发出的 0 我收到的
    private String time;//时间 yyyy-MM-dd HH:mm:ss
    /**
     * The full constructor does not set this field, so it stays null until setSrc runs.
     * getReceiveMessageBean passes it on either way.
     */
    private String src;//来源

    public Message() {
    }

    /** A new message with a new uuid. */
    public Message(int type, int state, String fromUserId, String fromUserName, String fromUserAvatar, String toid,
                   String toUserName, String toUserAvatar, String message, int send, String time) {
        // A random UUID string of 36 characters with hyphens. It becomes this message's id and is
        // also the id sent in ReceiveMessage.
        this.uuid = UUID.randomUUID().toString();
        this.type = type;
        this.state = state;
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.fromUserAvatar = fromUserAvatar;
        this.toid = toid;
        this.toUserName = toUserName;
        this.toUserAvatar = toUserAvatar;
        this.message = message;
        this.send = send;
        this.time = time;
    }

    /** The message as the chat server carries it. */
    public ReceiveMessage getReceiveMessageBean() {
        // Builds a new ReceiveMessage on each call and copies the fields into it one by one, so
        // later changes to the returned object do not reach this row.
        ReceiveMessage bean = new ReceiveMessage();
        // The uuid becomes the id, so a message built with the empty constructor and never given
        // setUuid goes out with a null id.
        bean.setId(uuid);
        bean.setType(type);
        bean.setFromUserId(fromUserId);
        bean.setFromUserName(fromUserName);
        bean.setFromUserAvatar(fromUserAvatar);
        bean.setToid(toid);
        bean.setToUserName(toUserName);
        bean.setToUserAvatar(toUserAvatar);
        bean.setMessage(message);
        bean.setTime(time);
        bean.setSrc(src);
        return bean;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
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
