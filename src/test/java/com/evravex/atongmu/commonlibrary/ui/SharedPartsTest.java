/*
 * Tests the library's shared screens and upload helpers: the album picker, single and batch
 * uploads through OssFilePutHelper to the local object store, WebViewActivity and DownloadDialog.
 * Screens start through Ui.launch so Ui.closeAll can destroy them after each test. Asynchronous
 * callbacks are awaited with TestServers.waitUntil, which keeps running the main looper.
 * TestServers.oss starts the store once for the whole run, because OssUtil keeps the client of its
 * first use, so each upload test calls it before uploading.
 */
package com.evravex.atongmu.commonlibrary.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.oss.IOssFilePutListener;
import com.evravex.atongmu.commonlibrary.oss.IOssHttpListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.ui.activity.AlbumActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;
import com.evravex.atongmu.commonlibrary.ui.dialog.DownloadDialog;
import com.weltazo.shop.DeviceMedia;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.OssServer;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void albumReturnsThePickedPhotosUpToTheAllowedNumber() {
        // MediaStore lists new.jpg first, so the album shows old.jpg at position 1.
        DeviceMedia.list("/sdcard/DCIM/new.jpg", "/sdcard/DCIM/old.jpg");
        PhotoSelectContainer.setMaxSize(1);
        Activity album = Ui.launch(AlbumActivity.class, null);
        RecyclerView photos = album.findViewById(R.id.rv_album);
        // Measured and laid out by hand so the RecyclerView creates view holders to tap.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        // With a limit of one, this first tap on old.jpg is kept and the next tap on position 0 is
        // refused, so only old.jpg comes back.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        album.findViewById(R.id.tv_album_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/old.jpg"), PhotoSelectContainer.getFileList());
        // PhotoSelectContainer is static, so the selection is cleared for later tests.
        PhotoSelectContainer.clear();
    }

    @Test
    public void ossPutReachesTheStoreUnderTheReturnedKey() throws Exception {
        OssServer oss = TestServers.oss();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // A one-element array lets the anonymous listener write the result. onError writes into
        // the same slot, so the wait also ends on failure and the regex assertion then prints the
        // error.
        final String[] key = new String[1];
        OssFilePutHelper.getInstance().putOnePathFile("head_pic", file.getPath(), new IOssFilePutListener() {
            @Override
            public void onPutFileSuccess(String ossPath) {
                key[0] = ossPath;
            }

            @Override
            public void onError(String error) {
                key[0] = error;
            }
        });
        TestServers.waitUntil(() -> key[0] != null);
        // The key is /cuncuntong/head_pic/ plus a 36-character UUID-shaped name, with the file's
        // .png extension kept.
        assertTrue(key[0], key[0].matches("/cuncuntong/head_pic/[-0-9a-f]{36}\\.png"));
        // The store is read with the key minus its leading slash and must hold the four bytes
        // written.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, oss.object(key[0].substring(1)));
    }

    /** Uploads the files as one batch and keeps what its listener is told. */
    private static final class Batch implements IOssHttpListener {
        /**
         * paths is set on success and error on failure; both stay null until the listener is
         * called.
         */
        List<String> paths;
        String error;

        Batch(List<String> files) {
            // The upload starts in the constructor and gets its own copy of the list.
            OssFilePutHelper.getInstance().putListPathFile(RuntimeEnvironment.getApplication(), "do_refund", new ArrayList<>(files), this);
        }

        @Override
        public void onPutFileSuccess(List<String> ossPaths) {
            paths = ossPaths;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    @Test
    public void batchUploadsKeepTheirOwnPathsAndReportAFileThatIsNoPicture() throws Exception {
        TestServers.oss();
        // Robolectric then refuses data that is no real image, so a file that is not a picture
        // fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Batch first = new Batch(Arrays.asList(DeviceMedia.picture("a.png")));
        // Two batches run at once. Each must get back only its own keys, one and two, with none
        // shared.
        Batch second = new Batch(Arrays.asList(DeviceMedia.picture("b.png"), DeviceMedia.picture("c.png")));
        TestServers.waitUntil(() -> first.paths != null && second.paths != null);
        OssFilePutHelper.getInstance();
        assertEquals(1, first.paths.size());
        assertEquals(2, second.paths.size());
        assertTrue(Collections.disjoint(first.paths, second.paths));

        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        Files.write(notAPicture.toPath(), new byte[]{1, 2, 3});
        // Three bytes named .jpg cannot decode. This batch and the map upload below must both
        // report an error, and the batch gets no paths.
        Batch failed = new Batch(Arrays.asList(notAPicture.getPath()));
        final String[] mapError = new String[1];
        // putListPathFileName takes a map from file name to path.
        Map<String, String> named = new HashMap<>();
        named.put("notes.jpg", notAPicture.getPath());
        OssFilePutHelper.getInstance().putListPathFileName(RuntimeEnvironment.getApplication(), "do_refund", named, new IOssHttpListener() {
            @Override
            public void onPutFileSuccess(List<String> ossPaths) {
            }

            @Override
            public void onError(String error) {
                mapError[0] = error;
            }
        });
        TestServers.waitUntil(() -> failed.error != null && mapError[0] != null);
        assertEquals(null, failed.paths);
    }

    @Test
    public void webViewShowsTheTitleAndLoadsTheUrlOfItsExtras() {
        // WebViewActivity reads its title and url from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "http://127.0.0.1/agreement");
        Activity page = Ui.launch(WebViewActivity.class, intent);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        WebView web = page.findViewById(R.id.wb_view);
        assertEquals("http://127.0.0.1/agreement", shadowOf(web).getLastLoadedUrl());

        // Two history entries let the page go back. Back is consumed and calls goBack once;
        // volume-up is passed on (false) without going back.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/agreement");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/agreement/2");
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void downloadDialogSavesTheFileWithProgress() throws Exception {
        OssServer oss = TestServers.oss();
        byte[] content = new byte[5000];
        Arrays.fill(content, (byte) 7);
        // Writes a 5000-byte file of sevens into the store over plain HTTP, so the dialog has
        // something to fetch.
        HttpURLConnection put = (HttpURLConnection) new URL(oss.url() + "/files/shop.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(content);
        }
        assertEquals(200, put.getResponseCode());

        Activity activity = Ui.launch(Activity.class, null);
        DownloadDialog dialog = new DownloadDialog(activity, oss.url() + "/files/shop.apk");
        dialog.show();
        // The first tap starts the download and the second cancels it. The button then reads 已取消,
        // and after one second of main-looper time the dialog has closed itself.
        dialog.findViewById(R.id.down_bt).performClick();
        dialog.findViewById(R.id.down_bt).performClick();
        TestServers.waitUntil(() -> "已取消".equals(((TextView) dialog.findViewById(R.id.down_bt)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        dialog.show();
        // Shown again, one tap downloads to the end: the bar's max and progress both reach 5000.
        dialog.findViewById(R.id.down_bt).performClick();
        ProgressBar bar = dialog.findViewById(R.id.down_pb);
        TestServers.waitUntil(() -> bar.getMax() == content.length && bar.getProgress() == content.length);
        // Runs what is still queued on the main looper before the saved file is compared byte for
        // byte.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(content, Files.readAllBytes(new File(dialog.getFilePath()).toPath()));
    }
}
