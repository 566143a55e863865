package com.evravex.atongmu.commonlibrary.bean;

/**
 * 关注的用户（只有买家端的请求用到）
 */
public class AttentionUserBean {
}
