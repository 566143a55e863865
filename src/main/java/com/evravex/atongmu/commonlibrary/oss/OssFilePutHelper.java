/*
 * Uploads local files to the object store, either one file as is or whole batches of pictures, and
 * reports the stored object paths through listener callbacks. The two batch methods first run each
 * picture through WatermarkImageImpl and upload the watermarked copy instead of the original.
 * Every upload goes through putFileToOSS, which hands the request to the shared client from
 * OssUtil and turns its completion callback into an IOssFilePutListener call. Batches consume the
 * caller's map or list entry by entry, recursing from each success callback, so the next upload
 * starts only after the previous one has finished.
 */
package com.evravex.atongmu.commonlibrary.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evravex.atongmu.commonlibrary.utils.FileDeleteUtil;
import com.evravex.atongmu.commonlibrary.utils.TImageWatermark;
import com.evravex.atongmu.commonlibrary.utils.WatermarkImageImpl;
import com.evravex.atongmu.commonlibrary.utils.WatermarkListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads local files to the "szcctapp" bucket under keys of the form "cuncuntong/<folder>/...".
 * The paths a batch uploads build up in the list of the helper that getInstance gave it.
 */
public class OssFilePutHelper {

    private static final String TAG = "OssFilePutHelper_";

    /**
     * Stored paths, each with a leading slash, from every batch success on this helper; nothing in
     * the class clears it, so a helper used for two batches reports the paths of both.
     */
    private final List<String> osslist = new ArrayList<>();
    /**
     * Holds the single picture handed to the watermarker; each batch step clears it and adds the
     * current file before calling WatermarkImageImpl.of.
     */
    private ArrayList<TImageWatermark> tImages = new ArrayList<>();

    private OssFilePutHelper(){
    }

    /**
     * Each call gives a helper of its own. A batch should start by calling this method: its paths
     * and pictures are that helper's, which no other batch or call clears or adds to.
     */
    public static OssFilePutHelper getInstance(){
        return new OssFilePutHelper();
    }


    /**
     * Uploads the file without a watermark to a random key in the folder objectKey, keeping the
     * file's extension; the listener gets that key with a leading slash.
     */
    public void putOnePathFile(String objectKey,String localPath,IOssFilePutListener ossFilePutListener){

        String ossPath = "cuncuntong/" + objectKey + "/";


        // The extension is the text after the last dot of the file's name. A name with no dot gets
        // "1".
        String[] split = new File(localPath).getName().split("\\.");
        // For "a.b.png" the split gives [a, b, png] and the extension is "png"; for "photo" or
        // "photo." (split drops trailing empty parts) one part remains, so the key ends in ".1".
        String extensions = "1";
        if (split.length > 1) {
            extensions = split[split.length - 1];
        }

        // The random UUID keeps two uploads of the same file name apart, e.g.
        // cuncuntong/avatar/<uuid>.png.
        String temp = ossPath + UUID.randomUUID() + "." + extensions;

        putFileToOSS(temp,localPath,ossFilePutListener);
    }


    /**
     * Starts an asynchronous put of filePath to ossPath and returns at once; the listener is
     * called later from the completion callback. An exception while building or starting the
     * request is only logged, and the listener is then not called.
     */
    private void putFileToOSS(final String ossPath, String filePath, final IOssFilePutListener listener){
        try {
            Log.d(TAG, "start putFileToOSS");
            PutObjectRequest put = new PutObjectRequest("szcctapp", ossPath, filePath);

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is only logged; totalSize is the whole file size, not the amount
                    // sent.
                    Log.d(TAG, "onProgress:" + totalSize);
                }
            });

            OssUtil.getInstance().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d(TAG, "putFileToOSS onSuccess");
                    // The leading slash turns the key into the path form that callers store and
                    // report, e.g. /cuncuntong/x/<uuid>.jpg.
                    listener.onPutFileSuccess("/"+ossPath);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    String err = "";
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        Log.d(TAG, "putFileToOSS ClientException:" + clientException.getMessage());
                        err = "ClientException" + clientException.getMessage();
                    }
                    // When both exceptions are set, this replaces the client text, so err holds
                    // only the service code, message and raw body.
                    if (serviceException != null) {
                        // 服务异常。
                        Log.d(TAG, "putFileToOSS ServiceException =" + serviceException.getErrorCode());
                        err = "ServiceException" + serviceException.getErrorCode() + "," + serviceException.getMessage();
                        err = err + "ep =" + serviceException.getRawMessage();
                    }

                    // The listener gets a fixed prefix followed by err; err stays empty if neither
                    // exception is set.
                    listener.onError("上传文件失败:"+err);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG, "Exception e:" + e.getMessage());
        }
    }

    /**
     * Uploads each entry of localList, whose key is the object name under cuncuntong/<headname>/
     * and whose value is the local picture path. The map must allow remove, since finished entries
     * are taken out of it; an empty map returns at once without calling the listener.
     */
    public void putListPathFileName(final Context context, final String headname, final Map<String,String> localList, final IOssHttpListener listener){
        if (localList.size() <=0){
            return;
        }

        final String ossPath = "cuncuntong/" + headname + "/";

        // Uploads one entry at a time; the next one starts after the previous upload succeeds.
        Iterator<Map.Entry<String, String>> iterator = localList.entrySet().iterator();
        // A fresh iterator on each call takes whatever entry the map yields first, so the upload
        // order, and the order of the reported paths, is the map's iteration order.
        if (iterator.hasNext()) {
                Map.Entry<String, String> item = iterator.next();
                final String key = item.getKey();
                final String val = item.getValue();
                final String ossPathUp = ossPath + key;

                tImages.clear();
                tImages.add(TImageWatermark.of(val, TImageWatermark.FromType.OTHER));


            WatermarkImageImpl.of(context, tImages, new WatermarkListener.WatermarkResultListener() {
                @Override
                public void onWatermarkSuccess(final ArrayList<TImageWatermark> images) {


                    // Uploads the first watermarked result under the entry's key as given, so a
                    // key without an extension is stored without one.
                    putFileToOSS(ossPathUp,images.get(0).getWatermarkPath(), new IOssFilePutListener() {

                        @Override
                        public void onPutFileSuccess(String ossPath) {

                            // Deletes the original picture at val, not the watermarked copy, and
                            // only after its upload succeeded.
                            FileDeleteUtil.delete(val);
                            osslist.add(ossPath);
                            // Removing the entry before recursing moves the walk forward; without
                            // it the same entry would upload again. The last success hands the
                            // whole osslist to the listener.
                            localList.remove(key);
                            if (localList.size() > 0) {

                                putListPathFileName(context,headname,localList,listener);
                            }else {
                                listener.onPutFileSuccess(osslist);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failure ends the batch: the failed entry and later ones stay in
                            // the map, and earlier paths stay in osslist.
                            listener.onError(error);
                        }
                    });
                }

                @Override
                public void onWatermarkFailed(ArrayList<TImageWatermark> images, String error) {
                    listener.onError(error);
                }
            }).watermark();
        }

    }

    /**
     * Uploads each picture path of localList in order, watermarked, to random .jpg keys under
     * cuncuntong/<headname>/, shrinking the caller's list as it goes, so the list must be mutable.
     */
    public void putListPathFile(final Context context, final String headname, final List<String> localList, IOssHttpListener listener){

        Log.d(TAG, "putListPathFile");

        if (localList.size() <=0){
            Log.d(TAG, "localList.size() <= 0");
            return;
        }

        final String localImage = localList.get(0);

        // Empty entries and paths with no file are dropped without any upload; e.g. ["",
        // "/x/a.png"] uploads only a.png. If every entry is dropped, the list empties and the
        // method returns without calling the listener.
        if (TextUtils.isEmpty(localImage)){
            localList.remove(0);
            putListPathFile(context,headname,localList,listener);
        }else {
            File file = new File(localImage);
            if (!file.exists()){
                Log.d(TAG, "file not found");
                localList.remove(0);
                putListPathFile(context,headname,localList,listener);
            }else {

                final String ossPath = "cuncuntong/" + headname + "/";
                // The key always ends in .jpg, whatever the local file's extension.
                final String temp = ossPath + UUID.randomUUID() + ".jpg";

                Log.d(TAG, "ossPath = "+temp);

                tImages.clear();
                tImages.add(TImageWatermark.of(localImage, TImageWatermark.FromType.OTHER));

                WatermarkImageImpl.of(context, tImages, new WatermarkListener.WatermarkResultListener() {
                    @Override
                    public void onWatermarkSuccess(final ArrayList<TImageWatermark> images) {

                        Log.d(TAG, "onWatermarkSuccess images size = "+images.size());

                        putFileToOSS(temp, images.get(0).getWatermarkPath(), new IOssFilePutListener() {

                            @Override
                            public void onPutFileSuccess(String ossPath) {
                                Log.d(TAG, "onPutFileSuccess ossPath = "+ossPath);

                                // Index 0 is removed only after success, so on any failure the
                                // failed path is still first in the list.
                                localList.remove(0);
                                osslist.add(ossPath);
                                if (localList.size() > 0) {

                                    putListPathFile(context,headname,localList,listener);
                                }else {
                                    // Paths arrive in list order, since each upload starts only
                                    // after the previous success.
                                    listener.onPutFileSuccess(osslist);
                                }

                            }

                            @Override
                            public void onError(String error) {
                                Log.d(TAG, "onError ossPath = "+temp);
                                listener.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onWatermarkFailed(ArrayList<TImageWatermark> images, String error) {

                        Log.d(TAG, "onWatermarkFailed images size = "+images.size()+", error = "+error);
                        // A watermark failure ends the batch like an upload error, leaving the
                        // picture at index 0.
                        listener.onError(error);

                    }
                }).watermark();

            }
        }

    }

}
