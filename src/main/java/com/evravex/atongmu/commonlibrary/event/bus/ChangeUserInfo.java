package com.evravex.atongmu.commonlibrary.event.bus;

import com.evravex.atongmu.commonlibrary.event.BaseEvent;

/**
 * 资料修改后发送, 刷新页头
 */
public class ChangeUserInfo extends BaseEvent {
}
