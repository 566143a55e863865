/*
 * Stand-in for the Aliyun short-video recorder (a camera recorder is not rebuilt here): a plain
 * screen whose "完成" takes the device's newest video as the recording, saves its first frame as
 * the thumbnail, and hands both back on the bus as a PublishVideoBean, as the recorder does.
 */
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Toast;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.bus.PublishVideoBean;
import com.evravex.atongmu.commonlibrary.utils.BitmapUtils;
import com.evravex.atongmu.commonlibrary.utils.VideoUtils;

public class AlivcSvideoRecordActivity extends Activity {

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        context.startActivity(new Intent(context, AlivcSvideoRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishRecording());
        setContentView(done);
    }

    private void finishRecording() {
        String video = null;
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                video = cursor.getString(0);
            }
        }
        Bitmap frame = video == null ? null : VideoUtils.getVideoThumb(video);
        if (frame == null) {
            Toast.makeText(this, "没有可用的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        BusManagerUtils.post(new PublishVideoBean(video, BitmapUtils.saveBitmap(frame)));
        finish();
    }
}
