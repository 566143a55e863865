package com.evravex.atongmu.commonlibrary.event;

import com.evravex.atongmu.commonlibrary.otto.Produce;

/**
 * 描述：与BusManagerUtils配合使用 将注册器{@link BusManagerUtils#register(IBusReceiver)}、反注册{@link BusManagerUtils#unregister(IBusReceiver)}<br>
 * 控制类实现 收发{@link #getBaseEvent()}{@link #getBaseEvent(String)} <br>
 */
public interface IBusReceiver {
	/**
	 * Marked as producers so the bus can hand a newly registered subscriber the current event.
	 */
	@Produce
	public BaseEvent getBaseEvent();
	
	@Produce
	public BaseEvent getBaseEvent(String packageMark);
}
