package com.evravex.atongmu.commonlibrary.bean.base;

/**
 * 返回空数据
 */
public class NullObjCallBack {

}
