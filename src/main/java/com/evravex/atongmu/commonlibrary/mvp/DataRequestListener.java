/*
 * A generic result callback: onSuccess with the value, onFailed with a message.
 */
package com.evravex.atongmu.commonlibrary.mvp;

/**
 * 网络请求结果回调
 */
public interface DataRequestListener<T> {

    void onSuccess(T value);

    void onFailed(String message);
}
