package com.evravex.atongmu.commonlibrary.event.bus;

import com.evravex.atongmu.commonlibrary.event.BaseEvent;

/**
 * 提现后发送, 刷新余额
 */
public class ExtractCashEvent extends BaseEvent {
}
