package com.evravex.atongmu.commonlibrary.bean;

/**
 * 视频（店铺）详情（只有买家端的请求用到）
 */
public class VideoDetailBean {
}
