package com.evravex.atongmu.commonlibrary.bean;

/**
 * 子视频（只有买家端的请求用到）
 */
public class ChildVideoBean {
}
