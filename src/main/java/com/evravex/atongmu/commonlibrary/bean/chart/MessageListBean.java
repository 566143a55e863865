/*
 * Stores one conversation summary: the logged-in user and the other party, that party's name and
 * avatar, the last message's type, text and time, and an unread count. It extends LitePal's
 * LitePalSupport, so its private fields become table columns and the inherited save and delete
 * calls persist it. The getters and setters are plain field access with no checks.
 */
package com.evravex.atongmu.commonlibrary.bean.chart;

import org.litepal.crud.LitePalSupport;

/**
 * 会话列表 表: 登录用户与一位对方的最后一条消息和未读条数
 */
public class MessageListBean extends LitePalSupport {
    private String userId;//登录用户
    private String targetUserId;//对方
    private String targetUserName;//对方昵称
    private String targetUserAvatar;//对方头像
    /**
     * A plain int; this class gives the values no meaning and does not check them.
     */
    private int type;//最后一条消息的类型
    private String content;//最后一条消息
    /**
     * Held as text; this class does not parse it.
     */
    private String time;//最后一条消息的时间
    /**
     * Starts at 0 for a new object; the setter takes any int, negatives included.
     */
    private int unReadNum;//未读条数

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getTargetUserAvatar() {
        return targetUserAvatar;
    }

    public void setTargetUserAvatar(String targetUserAvatar) {
        this.targetUserAvatar = targetUserAvatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
