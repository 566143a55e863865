/*
 * Downloads one file over HttpURLConnection into update.apk in SDCardUtil's folder, overwriting
 * any earlier file of that name. It posts progress to the handler as messages whose what is
 * PROGRESS and whose obj is the Integer percent. It returns the written file; a non-200 status or
 * a read error throws IOException.
 */
package com.evravex.atongmu.commonlibrary.net;

import android.content.Context;
import android.os.Handler;

import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包
 */
public class DownLoadManager {

    /** Message the download progress (0 to 100) is sent to the handler with. */
    public static final int PROGRESS = 6;

    /** Downloads the package at url to the app's folder, sending its progress in percent; blocks, so off the main thread. */
    public static File getFileFromServerBar(String url, Handler handler, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        // getResponseCode sends the request, so a connect failure also surfaces here as
        // IOException.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("下载失败：" + connection.getResponseCode());
        }
        // This is -1 when the server sends no length, and progress then stays at 0 throughout.
        long total = connection.getContentLength();
        File file = new File(SDCardUtil.getInstance().getFilePath(), "update.apk");
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                done += read;
                // For example, total 2,000,000 and done 500,000 gives 50; long arithmetic keeps
                // done * 100 from overflowing.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Sends one message per whole-percent change, not one per read.
                if (progress != lastProgress) {
                    handler.sendMessage(handler.obtainMessage(PROGRESS, progress));
                    lastProgress = progress;
                }
            }
        } finally {
            // Runs after the try-with-resources has closed both streams, on success and on error.
            connection.disconnect();
        }
        return file;
    }
}
