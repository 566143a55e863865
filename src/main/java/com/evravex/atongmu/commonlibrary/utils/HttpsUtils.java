/*
 * Downloads a URL into a file using one shared OkHttpClient. The call is queued. When the response
 * arrives, the body is streamed into the file in 8 KB chunks and progress is reported as a
 * percentage. Each download ends in the listener's success, failure or not-enough-space callback.
 */
package com.evravex.atongmu.commonlibrary.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件; 回调在下载线程
 */
public class HttpsUtils {

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();

        void spaceNotEnoughFailed();
    }

    /**
     * One client is shared by all downloads, so calls reuse its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** Saves url to path, telling progress in percent; a file that would not fit is not started. */
    public static void okHttpDownLoad(String url, final String path, final OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                // Try-with-resources closes the response on every path, including the early
                // returns.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length. In that case the space
                    // check passes and no progress is reported.
                    long total = body.body().contentLength();
                    file.getParentFile().mkdirs();
                    // The space check runs before the output stream is opened, so a refused
                    // download creates no file.
                    if (total > file.getParentFile().getUsableSpace()) {
                        listener.spaceNotEnoughFailed();
                        return;
                    }
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Multiplying before dividing keeps the percentage exact: 4096 of
                                // 8192 bytes gives 50. The product is a long, so it does not
                                // overflow.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // Deletes the partly written file so a failed download leaves no truncated
                    // copy.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
