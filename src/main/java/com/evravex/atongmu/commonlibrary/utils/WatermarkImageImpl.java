/*
 * Stamps the app's label on each listed picture and saves each result as a new JPEG in the cache
 * directory. watermark runs the loop on a new thread, stores every output path in its
 * TImageWatermark, then posts one callback to the main thread with the same list. An IOException
 * from any picture ends the loop: earlier pictures keep their new paths and later ones are not
 * touched.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 给图片加上应用名的水印: 在后台线程写出新的 JPEG, 结果在主线程回调
 */
public class WatermarkImageImpl {

    private final Context context;
    private final ArrayList<TImageWatermark> images;
    private final WatermarkListener.WatermarkResultListener listener;

    private WatermarkImageImpl(Context context, ArrayList<TImageWatermark> images, WatermarkListener.WatermarkResultListener listener) {
        // The stored context is the application context, so this field pins no activity while the
        // thread runs.
        this.context = context.getApplicationContext();
        this.images = images;
        this.listener = listener;
    }

    public static WatermarkImageImpl of(Context context, ArrayList<TImageWatermark> images, WatermarkListener.WatermarkResultListener listener) {
        return new WatermarkImageImpl(context, images, listener);
    }

    public void watermark() {
        final Handler main = new Handler(Looper.getMainLooper());
        // The watermark text is the app's label, read once on the calling thread before the work
        // starts.
        final String text = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (TImageWatermark image : images) {
                        image.setWatermarkPath(draw(image.getOriginalPath(), text));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWatermarkSuccess(images);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWatermarkFailed(images, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private String draw(String path, String text) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Canvas can only draw on a mutable bitmap, so decoding must ask for one.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("不是图片：" + path);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 255, 255, 255));
        paint.setShadowLayer(2, 1, 1, Color.argb(160, 0, 0, 0));
        // Text size is a twentieth of the width, at least 12 px: a picture 1080 px wide gives 54
        // px text and a 27 px margin, while one 200 px wide gives 12 px text.
        paint.setTextSize(Math.max(12, bitmap.getWidth() / 20f));
        float margin = paint.getTextSize() / 2;
        // Right-aligns the text one margin in from the right edge, with its baseline one margin
        // above the bottom.
        new Canvas(bitmap).drawText(text, bitmap.getWidth() - paint.measureText(text) - margin, bitmap.getHeight() - margin, paint);
        // The random UUID in the name keeps outputs from overwriting one another.
        File out = new File(context.getCacheDir(), "watermark-" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getAbsolutePath();
    }
}
