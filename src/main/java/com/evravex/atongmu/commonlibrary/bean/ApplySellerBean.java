package com.evravex.atongmu.commonlibrary.bean;

/**
 * 入驻申请（只有买家端的请求用到）
 */
public class ApplySellerBean {
}
