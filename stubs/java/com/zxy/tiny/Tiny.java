/*
 * Stand-in for Tiny (not served by any registry here): on a worker thread, decodes each picture,
 * scales it down to at most FileCompressOptions.maxSize pixels on its longer side, writes it as a
 * JPEG to a new file in the temporary folder and reports the new paths on the main thread.
 */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Tiny {

    private static final Tiny instance = new Tiny();

    public static Tiny getInstance() {
        return instance;
    }

    public static class FileCompressOptions {
        public int maxSize = 1280;
        public int quality = 76;
    }

    public Job source(String path) {
        return new Job(new String[]{path});
    }

    public Job source(String[] paths) {
        return new Job(paths);
    }

    public static class Job {
        private final String[] sources;
        private FileCompressOptions options = new FileCompressOptions();

        Job(String[] sources) {
            this.sources = sources;
        }

        /**
         * In Tiny, asFile and batchAsFile return separate engine objects. Here both return this
         * same job, so only the choice between compress and batchCompress decides whether one path
         * or an array of paths comes back.
         */
        public Job asFile() {
            return this;
        }

        public Job batchAsFile() {
            return this;
        }

        public Job withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            run(new Result() {
                @Override
                public void done(boolean success, String[] files, Throwable t) {
                    callback.callback(success, success ? files[0] : null, t);
                }
            });
        }

        public void batchCompress(final FileBatchCallback callback) {
            run(new Result() {
                @Override
                public void done(boolean success, String[] files, Throwable t) {
                    callback.callback(success, files, t);
                }
            });
        }

        private void run(final Result result) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] files = new String[sources.length];
                    Throwable error = null;
                    try {
                        for (int i = 0; i < sources.length; i++) {
                            files[i] = compress(sources[i]);
                        }
                    } catch (IOException e) {
                        error = e;
                    }
                    final Throwable t = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.done(t == null, t == null ? files : null, t);
                        }
                    });
                }
            }).start();
        }

        private String compress(String source) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= options.maxSize) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
            if (bitmap == null) {
                throw new IOException("not a picture: " + source);
            }
            float scale = Math.min(1f, options.maxSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            File out = new File(System.getProperty("java.io.tmpdir"), "tiny-" + UUID.randomUUID() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream);
            }
            return out.getAbsolutePath();
        }
    }

    private interface Result {
        void done(boolean success, String[] files, Throwable t);
    }
}
