/*
 * Constructing the object starts an update check at once. The server's version_code is compared
 * with this app's installed versionCode, and the answer goes to the handler with the UpdataVersion
 * as obj. A failed request is only logged, so the handler then gets no message.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.evravex.atongmu.commonlibrary.bean.UpdataVersion;
import com.evravex.atongmu.commonlibrary.net.NetCallback;
import com.evravex.atongmu.commonlibrary.net.RetrofitHelper;
import com.evravex.atongmu.commonlibrary.net.RetrofitService;

/**
 * 版本检查: 向服务器要最新版本; 本版本已是最新时给 handler 发 0, 有新版本时发 1, obj 为 UpdataVersion
 */
public class DownLoadAPKUtil {

    public DownLoadAPKUtil(final Handler handler) {
        RetrofitHelper.getInstance().create(RetrofitService.class).getVersion().enqueue(new NetCallback<UpdataVersion>() {
            @Override
            protected void success(UpdataVersion version) {
                // Equal codes count as up to date. When the package lookup fails, the current
                // version is 0, so any positive server code reports an update.
                Message message = handler.obtainMessage(version.getVersion_code() > currentVersion() ? 1 : 0, version);
                handler.sendMessage(message);
            }

            @Override
            protected void failed(String message) {
                Logger.Info("version check failed: " + message);
            }
        });
    }

    private static int currentVersion() {
        Context context = ContextUtils.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
