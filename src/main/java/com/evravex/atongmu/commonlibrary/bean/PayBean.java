package com.evravex.atongmu.commonlibrary.bean;

/**
 * 支付参数（只有买家端的请求用到）
 */
public class PayBean {
}
