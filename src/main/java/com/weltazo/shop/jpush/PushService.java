/*
 * Subclasses the JPush common service without adding or overriding any members.
 */
package com.weltazo.shop.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
