/*
 * Wraps one static Bus built with ThreadEnforcer.ANY and a map of registered receivers keyed by
 * class simple name. register adds a receiver to the map and then to the bus. unregister reverses
 * that, and post hands an event to the bus.
 */
package com.evravex.atongmu.commonlibrary.event;

import com.evravex.atongmu.commonlibrary.otto.Bus;
import com.evravex.atongmu.commonlibrary.otto.Produce;
import com.evravex.atongmu.commonlibrary.otto.ThreadEnforcer;
import com.evravex.atongmu.commonlibrary.utils.Logger;

import java.util.HashMap;

/**
 * 描述：接口数据回调管理类 所有接收监听需要实现{@link IBusReceiver}接口<br>
 * 监听器注册{@link BusManagerUtils#register(IBusReceiver)}<br>
 * 监听器反注册{@link BusManagerUtils#unregister(IBusReceiver)}<br>
 * 事件发送{@link BusManagerUtils#post(BaseEvent)}<br>
 */
public class BusManagerUtils {

	private static final Bus BUS = new Bus(ThreadEnforcer.ANY);
	private static HashMap<String, IBusReceiver> busMap = new HashMap<>();
	/**
	 * 描述：监听器注册<br>
	 * 将业务逻辑注册到监听器中，此接口适用于支持数据回调有逻辑处理的业务
	 *
	 */
	public static <T extends IBusReceiver> void register(T receiver) {
		String key = receiver.getClass().getSimpleName();
		Logger.Info("注册监听器:" + key);
		// Keying by simple name means a second instance of an already registered class is skipped,
		// leaving the first on the bus.
		if (null != busMap.get(key)) {
			Logger.Info("监听器已存在");
			return;
		}
		busMap.put(key, receiver);
		try {
			BUS.register(receiver);
			Logger.Info("监听器注册成功");
		} catch (Exception e) {
			Logger.Error("监听器注册失败",e);
		}
	}

	/**
	 * 描述：监听器移除<br>
	 * 此接口适用于支持数据回调有逻辑处理的业务
	 */
	public static <T extends IBusReceiver> void unregister(T receiver) {
		// The key is removed even when BUS.unregister throws; only the registered instance removes
		// it.
		String key = receiver.getClass().getSimpleName();
		// The identity check makes a call with a different instance of that class return without
		// touching the map or the bus.
		if (receiver != busMap.get(key)) {
			Logger.Info("监听器已不存在");
			return;
		}
		busMap.remove(key);
		try {
			BUS.unregister(receiver);
			Logger.Info("监听器移除");
		} catch (Exception e) {
			Logger.Info(e.getMessage());
		}
	}

	/**
	 * 描述：事件发送<br>
	 * 所有事件均通过此接口发送
	 */
	@Produce
	public static <T extends BaseEvent> void post(final T event) {
		Logger.Info("发送事件:" + event);
		BUS.post(event);
	}

}
