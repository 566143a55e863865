package com.evravex.atongmu.commonlibrary.bean;

/**
 * 收货地址（只有买家端的请求用到）
 */
public class AddressBean {
}
