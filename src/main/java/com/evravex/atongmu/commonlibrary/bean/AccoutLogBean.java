package com.evravex.atongmu.commonlibrary.bean;

/**
 * 账户明细（只有买家端的请求用到）
 */
public class AccoutLogBean {
}
