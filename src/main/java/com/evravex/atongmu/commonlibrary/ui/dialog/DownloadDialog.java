/*
 * Dialog that downloads one URL to a local file on a background thread, showing progress and
 * letting the same button start and cancel. show resets the flags, the first button click starts a
 * thread running downloadFile, and any later click sets isCancel, which the read loop checks after
 * each chunk. The worker thread never touches views; it only posts message codes to handler, which
 * updates the progress bar, text and button and shows toasts. The byte counters fileSize and
 * downloadSize are shared: the worker writes them and the handler reads them and resets them to
 * zero at the end of a download. On success the file is announced to the media scanner and the
 * dialog closes after two seconds; on cancel it closes after one second.
 */
package com.evravex.atongmu.commonlibrary.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.utils.DensityUtil;
import com.evravex.atongmu.commonlibrary.utils.FileSizeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "DownloadDialog";
    private Context mContext;
    private Button bt;
    private ProgressBar pb;
    private TextView tv;
    /**
     * Message codes the worker posts to handler, one per state change.
     */
    private static final int DOWNLOAD_PREPARE = 0;
    private static final int DOWNLOAD_WORK = 1;
    private static final int DOWNLOAD_OK = 2;
    private static final int DOWNLOAD_ERROR = 3;
    private static final int DOWNLOAD_CANCEL = 4;
    /**
     * isClick true means the next click starts a download; isCancel is set by a later click and
     * read by the worker loop; downloadOk is set on success.
     */
    private boolean isClick = false;
    private boolean downloadOk = false;
    private boolean isCancel = false;
    private String url = null;
    /**
     * Local target path, derived from url in init; null until onCreate has run.
     */
    private String filePath;


    public String getFilePath() {
        return filePath;
    }


    /**
     * Views are not looked up here but in onCreate, so the button has no listener until the dialog
     * is first created.
     */
    public DownloadDialog(Context context, String url) {
        super(context, View.inflate(context, R.layout.dialog_download_layout, null),
                new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 280), DensityUtil.dip2px(context, ViewGroup.LayoutParams.WRAP_CONTENT)));
        mContext = context;
        this.url = url;
    }

    private void init() {
        filePath = FileSizeUtil.getPath(mContext, url);
        bt = findViewById(R.id.down_bt);
        bt.setOnClickListener(this);

        tv = findViewById(R.id.down_tv);
        pb = findViewById(R.id.down_pb);
    }

    @Override
    public void onClick(View v) {
        // Example: after show, click one starts the thread and clears isClick, click two sets
        // isCancel, and the loop posts DOWNLOAD_CANCEL after its next chunk.
        if (isClick) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadFile();
                }
            }).start();
            isClick = false;
        } else {
            // Extra clicks after a cancel leave isCancel true and do nothing else.
            if (!isCancel) {
                isCancel = true;
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    /**
     * Resets the flags so the next click starts a new download, which a cancelled one before it
     * does not stop.
     */
    @Override
    public void show() {
        isClick = true;
        downloadOk = false;
        isCancel = false;
        super.show();
    }


    /**
     * A no-argument Handler uses the looper of the thread that creates the dialog, so these view
     * updates run there rather than on the download thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PREPARE:
                    Toast.makeText(mContext, "准备下载", Toast.LENGTH_SHORT).show();
                    pb.setVisibility(View.VISIBLE);
                    Log.e(TAG, "文件大小:" + fileSize);
                    // fileSize is set by the worker before it posts DOWNLOAD_PREPARE, so the bar's
                    // maximum and its progress are both counted in bytes.
                    pb.setMax(fileSize);
                    break;
                case DOWNLOAD_ERROR:
                    // downloadSize only grows with += in the worker, so it must be zeroed here for
                    // a later download to start from zero.
                    downloadSize = 0;
                    fileSize = 0;
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                case DOWNLOAD_CANCEL:
                    bt.setText("已取消");
                    downloadSize = 0;
                    fileSize = 0;
                    Toast.makeText(mContext, "已取消", Toast.LENGTH_SHORT).show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancel();
                        }
                    }, 1000);
                    break;
                case DOWNLOAD_OK:
                    downloadOk = true;
                    bt.setText("下载完成");
                    downloadSize = 0;
                    fileSize = 0;
                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                    // Asks the media scanner to index the new file so other apps can find it.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancel();
                        }
                    }, 2000);
                    break;
                case DOWNLOAD_WORK:
                    Log.e(TAG, "已经下载:" + downloadSize);
                    pb.setProgress(downloadSize);
                    // Shows downloaded and total sizes, both formatted by FileSizeUtil.
                    tv.setText(FileSizeUtil.FormetFileSize(downloadSize) + "/" + FileSizeUtil.FormetFileSize(fileSize));
                    bt.setText("取消下载");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }


    };


    /**
     * Every code goes through the one shared handler, so messages are handled in the order they
     * were sent.
     */
    private void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }

    private void downloadFile() {
        InputStream inputStream = null;
        URLConnection connection = null;
        FileOutputStream fileOutputStream = null;
        try {
            connection = new URL(url).openConnection();
            inputStream = connection.getInputStream();
            // getContentLength returns -1 when the length is unknown or too large for an int, so
            // the check below treats that case as a failure, the same as an empty body.
            fileSize = connection.getContentLength();
            if (fileSize < 1 || inputStream == null) {
                sendMessage(DOWNLOAD_ERROR);
            } else {
                sendMessage(DOWNLOAD_PREPARE);
                fileOutputStream = new FileOutputStream(filePath);
                // With a 1024-byte buffer a 10240-byte file gives at least ten writes, each
                // flushed and each followed by a DOWNLOAD_WORK message.
                byte[] buffer = new byte[1024];
                int readSize;
                while ((readSize = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, readSize);
                    fileOutputStream.flush();
                    downloadSize += readSize;
                    sendMessage(DOWNLOAD_WORK);
                    // Cancelling takes effect only after the chunk in progress has been written.
                    if (isCancel) {
                        sendMessage(DOWNLOAD_CANCEL);
                        break;
                    }
                }
                // A cancelled loop has already sent DOWNLOAD_CANCEL, so DOWNLOAD_OK goes out only
                // when the stream ran to its end.
                if (!isCancel) {
                    sendMessage(DOWNLOAD_OK);
                }
            }
        } catch (Exception e) {
            sendMessage(DOWNLOAD_ERROR);
            e.printStackTrace();
            // A download that broke off while writing leaves no partial file behind.
            if (fileOutputStream != null) {
                new File(filePath).delete();
            }
        } finally {
            // Both streams are closed whatever happened, and errors from closing are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Written by the download thread and read and reset by handler.
     */
    int fileSize = 0;
    int downloadSize = 0;

    /**
     * Sets the content view and then looks up the views, which must happen before any click can
     * start a download.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_layout);
        init();
    }


}
