/*
 * An event wrapping one chat Message, set once in the constructor and returned unchanged; a null
 * message is accepted as is.
 */
package com.evravex.atongmu.commonlibrary.event.bus;

import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;

/**
 * 收到一条聊天消息
 */
public class ReceiveMessageEvent extends BaseEvent {

    private final Message message;

    public ReceiveMessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
