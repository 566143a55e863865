/*
 * On its own thread, asks the server through HttpUtils for the start image's address. When an
 * address comes back, HttpsUtils downloads it into a fixed path in the app folder. Each outcome is
 * only logged, and nothing is returned to the caller.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.text.TextUtils;

import com.evravex.atongmu.commonlibrary.bean.StartImgBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;

import java.io.File;

/**
 * 下载启动图, 存到启动页读取的位置: startimg/1.png
 */
public class DownStartImgThread extends Thread {

    @Override
    public void run() {
        HttpUtils.getStartImg(new DataRequestListener<StartImgBean>() {
            @Override
            public void onSuccess(StartImgBean bean) {
                // A missing bean or an empty address ends the work without touching the file
                // already on disk.
                if (bean == null || TextUtils.isEmpty(bean.getImg())) {
                    return;
                }
                // getFilePath ends in a slash, so this is the app folder followed by
                // startimg/1.png.
                File file = new File(SDCardUtil.getInstance().getFilePath() + "startimg/1.png");
                file.getParentFile().mkdirs();
                HttpsUtils.okHttpDownLoad(bean.getImg(), file.getPath(), new HttpsUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        Logger.Info("start image saved");
                    }

                    // Download progress is ignored.
                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        Logger.Info("start image download failed");
                    }

                    @Override
                    public void spaceNotEnoughFailed() {
                        Logger.Info("no space for the start image");
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                Logger.Info("getStartImg failed: " + message);
            }
        });
    }
}
