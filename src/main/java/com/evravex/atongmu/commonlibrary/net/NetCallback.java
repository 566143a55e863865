/*
 * Turns Retrofit's two callbacks into success and failed. A body with code 200 passes its data,
 * possibly null, to success; any other body passes its msg to failed. A transport error passes the
 * Throwable's message.
 */
package com.evravex.atongmu.commonlibrary.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拆开接口的应答: 成功时 success(data), 否则 failed(服务器的消息或网络错误)
 */
public abstract class NetCallback<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        // Retrofit leaves body null for non-2xx replies, so HTTP errors report "code message"
        // here.
        if (body == null) {
            failed(response.code() + " " + response.message());
        } else if (body.isSuccess()) {
            success(body.getData());
        } else {
            failed(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        failed(t.getMessage());
    }

    protected abstract void success(T value);

    protected abstract void failed(String message);
}
