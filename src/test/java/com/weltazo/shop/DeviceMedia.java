/*
 * Serves as the MediaStore content provider in tests. list registers it under
 * MediaStore.AUTHORITY, and every query, whatever its uri or selection, returns one row per listed
 * path. picture and video write files into the app cache that decoding code can read. paths is
 * static, so each list call replaces what all later queries return.
 */
package com.weltazo.shop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The device's pictures and videos, as MediaStore lists them to the app. */
public class DeviceMedia extends ContentProvider {

    /**
     * Empty until list is called, so earlier queries return no rows.
     */
    static String[] paths = new String[0];

    /** MediaStore answers every query with these paths, newest first. */
    public static void list(String... files) {
        paths = files;
        // Set up again on every call; query reads paths when it runs.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A real picture file in the app's cache. */
    public static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 200x120 ARGB bitmap compressed to PNG at quality 100, so the file decodes as a
            // real picture.
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A video file whose frames MediaMetadataRetriever can read. */
    public static String video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only these eight bytes; its frames come from
            // ShadowMediaMetadataRetriever, keyed by this path.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Bitmap frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        // The same 160x90 frame at times 0, 1 and 1000000, which is one second in the microseconds
        // getFrameAtTime takes.
        for (long time : new long[]{0, 1, 1000000}) {
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), time, frame);
        }
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Columns follow the caller's projection. Only the first is filled with the path and the
        // rest stay null, so a caller gets the path only when it asks for that column first.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : paths) {
            Object[] row = new Object[projection.length];
            row[0] = path;
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * This and the other write operations do nothing and return null or 0.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
