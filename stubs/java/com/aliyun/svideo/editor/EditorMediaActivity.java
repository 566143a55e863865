/*
 * Stand-in for the Aliyun short-video editor (a video editor and renderer are not rebuilt here): a
 * plain list of the device's videos; the one picked comes back unedited as "videoUrl" to request
 * code 111, where the callers read the editor's result.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorMediaActivity extends Activity {

    public static final int REQUEST_CODE = 111;

    public static void startImport(Activity activity, AlivcEditInputParam param) {
        activity.startActivityForResult(new Intent(activity, EditorMediaActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                final String path = cursor.getString(0);
                TextView item = new TextView(this);
                item.setPadding(24, 24, 24, 24);
                item.setText(path);
                item.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().putExtra("videoUrl", path));
                    finish();
                });
                list.addView(item);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
