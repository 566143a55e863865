/*
 * An event pairing a message's uuid with a time string; both are set once, kept final and returned
 * as given, null included.
 */
package com.evravex.atongmu.commonlibrary.event.bus;

import com.evravex.atongmu.commonlibrary.event.BaseEvent;

/**
 * 服务器已收到的消息: 其 uuid 与服务器时间
 */
public class SendSuccessCallBack extends BaseEvent {

    private final String uuid;
    private final String time;

    public SendSuccessCallBack(String uuid, String time) {
        this.uuid = uuid;
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTime() {
        return time;
    }
}
