/*
 * Lists the device's videos in a four-column grid and returns a compressed copy of the one the
 * user picks. initView queries the media store on a worker thread, fills the shared videolist, and
 * then signals the handler, which builds the adapter on the main thread. A tap checks the file
 * size and then runs two threads. One advances a timed progress bar while isFinish is false. The
 * other compresses the video, sets isFinish, and hands the resulting video and thumbnail paths
 * back to the caller through the activity result.
 */
package com.weltazo.shop.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.module.photoselect.IonItemClickListener;
import com.evravex.atongmu.commonlibrary.utils.DividerGridItemDecoration;
import com.evravex.atongmu.commonlibrary.utils.FileSizeUtil;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.VideoSelectAdapter;

import java.util.ArrayList;

public class VideoSelectActivity extends BaseActivity implements IonItemClickListener{

    /**
     * Filled only by the loading thread before the handler message is sent; the adapter and
     * onItemClick read it afterwards, so grid positions map straight to paths.
     */
    public ArrayList<String> videolist = new ArrayList<>();
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private VideoSelectAdapter mAdapter;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    private static final int DATA_LOAD_COMPLETE = 100;
    private boolean isFinish;
    private KProgressHUD zipHud;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_select;
    }

    /**
     * It is created while the activity is set up on the main thread, so its messages run there and
     * the adapter is built on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DATA_LOAD_COMPLETE) {
                //数据加载完成，绑定列表
                databindList();
            }
        }
    };

    @Override
    protected void initView() {
        // Without an SD card it returns before starting the query and before setting up the title,
        // back button and grid.
        if (!SDCardUtil.getInstance().isHasSdcard()) {
            ToastUtils.showSafeToast(VideoSelectActivity.this, "获取SD卡失败！", ToastUtils.ToastError);
            return;
        }

        //开启子线程遍历文件
        new Thread() {
            @Override
            public void run() {
                //得到ContentResolver对象通过这个对象去查询媒体库
                ContentResolver cr = getContentResolver();

                //获得视频对应CONTENT_URI
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};

                /**
                 * 参数说明
                 * uri：要查询的内容地址
                 * projection：这个是你需要从Cursor中获取哪些列的值，比如ID，file path，library等等，可以这么去理解，传这个参数是为了减少系统的工作，如果你不去设置，它就会将全部都查询出来
                 * selection：提供过滤器，相当于sql中where后面的内容，默认值为null
                 * selectionArgs:在前一个参数中可能会包含一些‘？’作为占位符，这些将被selectionArgs中的数组值依次填入
                 * sortOrder:'ASC'是升序，'DESC'是降序
                 */
                Cursor cursor = cr.query(uri, projection,
                        null, null,
                        MediaStore.Video.Media.DATE_TAKEN + " DESC ");
                // A null cursor ends the thread without sending the message, so the grid never
                // gets an adapter.
                if (cursor == null) {
                    return;
                }
                // Rows arrive newest first by date taken, so grid position 0 is the most recent
                // video.
                while (cursor.moveToNext()) {
                    //获取视频的路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    videolist.add(path);
                }
                //关闭资源
                cursor.close();
                //赋值完毕发送消息给handler
                handler.sendEmptyMessage(DATA_LOAD_COMPLETE);
            }
        }.start();

        tvTitleName.setText("本地视频");
        layout_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grid has no adapter until databindList runs after loading finishes.
        rvContent.setLayoutManager(new GridLayoutManager(this, 4));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerGridItemDecoration(this));
    }

    private void databindList() {
        // Passing this as the listener routes item taps to onItemClick with the grid position.
        mAdapter = new VideoSelectAdapter(this, videolist, this);
        rvContent.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onItemClick(int position) {
        final String videoPath = videolist.get(position);
        // A file that fails the size check gets the info toast instead, and nothing is compressed.
        if (FileSizeUtil.getFileSizeISOK(videoPath)) {
            final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                    .setVideoPath(videoPath)
                    .captureThumbnailsTime(1)
                    .doH264Compress(new AutoVBRMode())    // 采用自动识别码率进行压缩
                    .setFramerate(15)
                    .setScale(1.0f)
                    .build();
            zipHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                    .setLabel("视频正在压缩")
                    .setMaxProgress(100);
            zipHud.show();
            // It is reset before both threads start, so the progress thread keeps running until
            // this compression ends.
            isFinish = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The bar is timed rather than read from the compressor: i runs from 1 to 49
                    // and shows i*2, so after 5 s it reads 10 and it tops out at 98 after about 49
                    // s; once isFinish turns true, the remaining iterations skip both the update
                    // and the sleep.
                    for (int i=1; i<50; i++){
                        if (!isFinish){
                            final int finalI = i*2;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zipHud.setProgress(finalI);
                                }
                            });

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // startCompress runs synchronously on this worker thread and returns the
                        // output paths.
                        OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                        // Setting this stops the progress thread's updates.
                        isFinish = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                zipHud.dismiss();
                            }
                        });
                        Intent intent = new Intent();
                        // The result extras are videoUrl, the compressed video path, and imgUrl,
                        // the thumbnail path.
                        intent.putExtra("videoUrl",onlyCompressOverBean.getVideoPath());
                        intent.putExtra("imgUrl",onlyCompressOverBean.getPicPath());
                        setResult(RESULT_OK,intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("VideoSelectActivity_", "Exception e:" + e.getMessage());
                        e.printStackTrace();
                        // A failed compression ends the progress too, and another video may be picked.
                        isFinish = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                zipHud.dismiss();
                                ToastUtils.showSafeToast(VideoSelectActivity.this, "视频压缩失败！", ToastUtils.ToastError);
                            }
                        });
                    }
                }
            }).start();
        } else {
            ToastUtils.showSafeToast(VideoSelectActivity.this, "视频不能大于50M！", ToastUtils.ToastInfo);
            return;
        }
    }
}
