/*
 * Application entry point built on LitePalApplication. onCreate stores the instance in a static
 * field for getInstance. It then sets up video compression by giving AnroVideoHelper a storage
 * path from SDCardUtil and initialising the FFmpeg bridge.
 */
package com.evravex.atongmu.commonlibrary.base;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.mabeijianxi.smallvideorecord2.AnroVideoHelper;
import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;

import org.litepal.LitePalApplication;

/**
 * Application 基类
 */
public class BaseApplication extends LitePalApplication {
    private static BaseApplication instance; //全局上下文


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initVideoZip();
    }


    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }



    @Override
    public void onTerminate() {
        //应用上方法只有在模拟器上有效果
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void initVideoZip() {
        //初始化视频压缩
        AnroVideoHelper.setPath(SDCardUtil.getInstance().getFilePath());
        FFmpegBridge.initJXFFmpeg(false, "");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context, so it must come after super.attachBaseContext.
        MultiDex.install(this);
    }

}
