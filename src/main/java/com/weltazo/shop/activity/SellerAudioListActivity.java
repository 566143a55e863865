/*
 * Lists the shop's audio tracks in a three-column pull-to-refresh grid and hands the one the user
 * taps back to the calling screen as an AudioEntry. initData starts a refresh, and the refresh
 * layout then calls onBGARefreshLayoutBeginRefreshing, which fetches the list, clears listData and
 * refills it through setLoadMoreSuccess. A tap looks for a cached .mp3 named after the MD5 of the
 * item's URL. If it is missing, the file is downloaded to that path first. The file's metadata is
 * then read by getAudioBean and returned with RESULT_OK, or a toast is shown if it cannot be read.
 * listData is the same list object the adapter draws from, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.AudioEntry;
import com.evravex.atongmu.commonlibrary.bean.VoiceBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.HttpsUtils;
import com.evravex.atongmu.commonlibrary.utils.MD5Utils;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.SellerAudioListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SellerAudioListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "AudioListActivity_";
    /** The setting (a system property) that gives the music files' host; unset, it is the shop's server. */
    public static final String MUSIC_URL_SETTING = "shop.music.url";
    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_circle_refresh)
    BGARefreshLayout rlCircleRefresh;
    @BindView(R.id.vs_no_data)
    ViewStub vs_no_data;
    /**
     * Stays null until the first empty result inflates vs_no_data; after that only its visibility
     * is switched.
     */
    private View noDataView;
    private TextView tv_nodata;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    private SellerAudioListAdapter adapter;
    /**
     * Passed by reference to the adapter in initView, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<VoiceBean> listData=new ArrayList<VoiceBean>();

    @Override
    protected void initView() {
        // Needed so that rlCircleRefresh.beginRefreshing() calls back
        // onBGARefreshLayoutBeginRefreshing, which is where the list is actually loaded.
        rlCircleRefresh.setDelegate(this); //设置代理
        BGANormalRefreshViewHolder viewHolder =
                                new BGANormalRefreshViewHolder(this, false/*true表示上滑加载更多可用，false表示上滑加载更多禁用*/);
        rlCircleRefresh.setRefreshViewHolder(viewHolder);

        adapter=new SellerAudioListAdapter(this,listData);
        adapter.setOnItemClickLitener(new SellerAudioListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(SellerAudioListAdapter.MyViewHolder holder, int position) {
                // position indexes listData directly, which is valid because the adapter was built
                // on this same list.
                VoiceBean bean=listData.get(position);
                // The cache name depends only on the URL, so a second tap on the same item finds
                // the file and skips the download.
                String fileName= MD5Utils.stringToMD5(bean.getUrl());
                // Built by plain string concatenation: the SD card path, then the hash, then
                // ".mp3".
                File file=new File(SDCardUtil.getInstance().getFilePath()+fileName+".mp3");
                if(file.exists()){
                    // A null result means the file exists but its metadata could not be read, so
                    // the activity stays open and shows an error toast.
                    AudioEntry audioBean=getAudioBean(file.getAbsolutePath());
                    if(audioBean!=null){
                        Intent intent=new Intent();
                        intent.putExtra("audio", audioBean);
                        // The caller receives the entry under the "audio" extra in its
                        // onActivityResult.
                        SellerAudioListActivity.this.setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        Toast.makeText(SellerAudioListActivity.this,"文件错误！",Toast.LENGTH_SHORT).show();
                    }
                }else{//文件不存在，就下载，然后返回
                    // The item URL is appended to the host as it stands, so it is expected to be a
                    // path relative to that host.
                    String url=System.getProperty(MUSIC_URL_SETTING, "https://api.shop.example/")+bean.getUrl();
                    // Every outcome callback of the download below calls hideLoading, so the
                    // spinner cannot be left showing after success, failure or lack of space.
                    showLoading();
                    // The download writes straight to the cache path. Each callback posts its
                    // toasts and finish() through runOnUiThread.
                    HttpsUtils.okHttpDownLoad(url, file.getAbsolutePath(), new HttpsUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            SellerAudioListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    Toast.makeText(SellerAudioListActivity.this,"下载完成！",Toast.LENGTH_SHORT).show();
                                    // The metadata is read from the newly written file, so a
                                    // corrupt download ends in the error toast rather than a
                                    // returned result.
                                    AudioEntry audioBean=getAudioBean(file.getAbsolutePath());
                                    if(audioBean!=null){
                                        Intent intent=new Intent();
                                        intent.putExtra("audio", audioBean);
                                        SellerAudioListActivity.this.setResult(RESULT_OK,intent);
                                        finish();
                                    }else{
                                        Toast.makeText(SellerAudioListActivity.this,"文件错误！",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            SellerAudioListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    Toast.makeText(SellerAudioListActivity.this,"下载失败！",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void spaceNotEnoughFailed() {
                            SellerAudioListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    Toast.makeText(SellerAudioListActivity.this,"下载失败，空间不足！",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
        });
        // Three items per row. SpaceItemDecoration supplies the gaps.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        recyclerview.setAdapter(adapter);

    }

    /**
     * The first load goes through the refresh animation rather than a direct request, so the user
     * sees the pull-down indicator while the list loads.
     */
    @Override
    protected void initData() {
        //开始下拉刷新
        beginRefreshing();
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and sets the message,
     * and later calls just make the inflated view visible again.
     */
    public void showNoDataView(){
        if(noDataView==null){
            noDataView=vs_no_data.inflate();
            // Searched from the activity root, so it finds the TextView only once the stub has
            // been inflated on the line above.
            tv_nodata=findViewById(R.id.tv_nodata);
            tv_nodata.setText("无网络音乐资源！");

        }else{
            noDataView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Does nothing before the stub has ever been inflated, since there is nothing to hide yet.
     */
    public void hideNoDataView(){
        if(noDataView!=null){
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginRefreshing");
        HttpUtils.getVoiceList(new DataRequestListener<List<VoiceBean>>() {
            @Override
            public void onSuccess(List<VoiceBean> list) {
                // Cleared before the new items are appended, so a refresh never duplicates
                // entries. The list passed in must not be null, because size() is called on it.
                listData.clear();
                if(list.size()==0){
                    showNoDataView();
                }else{
                    hideNoDataView();
                }
                // Still called for an empty list, because this is what stops the refresh animation
                // and redraws the now-empty grid.
                setLoadMoreSuccess(list);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.d(TAG, "sellerVideoList error :" +errorMsg);
                rlCircleRefresh.endRefreshing();
            }


        });



    }
    /*****************************************
     * 加载更多设置
     *******************************************/
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, which matches the refresh view holder created with
        // load-more disabled in initView.
        return false;
    }

    public void beginRefreshing() {
        rlCircleRefresh.beginRefreshing();
    }

    /**
     * Appends rather than replaces. Any caller doing a full refresh must clear listData first, as
     * the success callback does.
     */
    public void setLoadMoreSuccess(List<VoiceBean> list) {
        rlCircleRefresh.endRefreshing();
        listData.addAll(list);
        adapter.notifyDataSetChanged();

    }




    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_audio_list;
    }


    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }

    @OnClick(R.id.layout_add)
    public void layout_add(View view) {
    }


    /**
     * Each cell gets 5dp on its left and right and 10dp below. Two neighbouring columns are
     * therefore 10dp apart, and the grid has a 5dp margin at each edge.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left=ScreenUtils.dip2px(5);
            outRect.right=ScreenUtils.dip2px(5);
            outRect.bottom=ScreenUtils.dip2px(10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode = " +  requestCode + ", resultCode = " + resultCode);
        // The list is reloaded only when both the request code and the result code are 108; any
        // other result leaves it as it is.
        if(resultCode==108&&requestCode==108){
            beginRefreshing();
        }

    }






    /**
     * Any exception inside the try returns null. That covers an unreadable path in setDataSource
     * and a missing duration, since Long.parseLong(null) throws NumberFormatException. Title,
     * album, artist and MIME type may come back null without failing.
     */
    public AudioEntry getAudioBean(String path) {
        AudioEntry audioBean=null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            audioBean=new AudioEntry();
            media.setDataSource(path);
            audioBean.setMime(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            // The duration is in milliseconds and narrowed to int. For example, "183000" becomes
            // 183000, a track of 3 minutes 3 seconds.
            audioBean.setDuration((int) Long.parseLong( media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ));//单位为ms
            audioBean.setFileUrl(path);
            audioBean.setFileName(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            audioBean.setAlbum(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            audioBean.setArtist(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            return audioBean;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Runs on both the success and the null path, so the native retriever is released
                // whatever happens above.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
