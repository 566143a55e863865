/*
 * Builds one Retrofit with a Gson converter and an executor that posts callbacks to the main
 * looper. It rebuilds whenever the base URL read from the system property differs from the one in
 * use.
 */
package com.evravex.atongmu.commonlibrary.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 唯一的 Retrofit, 结果在主线程回调
 */
public class RetrofitHelper {

    /** The setting (a system property) that gives the API's address; unset, it is the shop's server. */
    public static final String API_URL_SETTING = "shop.api.url";
    private static final String API_URL = "http://api.app.example/";

    /**
     * Read and replaced only inside the synchronized getInstance, under the class lock.
     */
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        // Read on every call, so a changed property takes effect on the next getInstance; Retrofit
        // rejects a base URL whose path does not end in '/'.
        String baseUrl = System.getProperty(API_URL_SETTING, API_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Retrofit delivers callbacks through this executor, so NetCallback's
                            // methods run on the main thread.
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
