package com.evravex.atongmu.commonlibrary.bean;

/**
 * 视频评论（只有买家端的请求用到）
 */
public class VideoCommentBean {
}
