/*
 * Collects a refund reason and up to maxSize photos for an order, uploads the photos and submits
 * the refund request. Photo paths are kept in mlist, which ends with a "SELECT" placeholder while
 * fewer than maxSize photos are held. Choosing camera or album from the pick popup first asks for
 * runtime permissions through PermissionGen, then launches the camera (request 401) or the album
 * picker (547). onActivityResult compresses the returned files with Tiny and splices them in ahead
 * of the placeholder. Commit strips the placeholder, uploads any photos to OSS and posts the
 * refund, returning result code 103 on success.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Constants;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoClickListener;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.oss.IOssHttpListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.ui.activity.AlbumActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.PhotoViewActivity;
import com.evravex.atongmu.commonlibrary.ui.widget.PickPhotoPopupWindow;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.AddPhotoAdapter;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class DoRefundActivity extends OrderFlowActivity implements PhotoClickListener, PickPhotoPopupWindow.popClickListener {
    private final static String TAG = "DoRefundActivity_";
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    /**
     * Stays false throughout this class; it is handed to the pick popup in onAddPhoto, and the two
     * video callbacks below do nothing.
     */
    private boolean isCanVideo = false;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Maximum number of photos per refund; the size checks below add one to it because mlist also
     * counts the SELECT placeholder.
     */
    private int maxSize = 6;
    /**
     * Photo paths in display order, followed by the "SELECT" placeholder while more photos can be
     * added.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Name of the file the camera writes to; set in doCamera and read again in onActivityResult,
     * so it must survive between the two calls.
     */
    private String fileName;
    private AddPhotoAdapter mAdapter;
    /**
     * Refund reason captured at commit time and reused inside the asynchronous callbacks.
     */
    private String content = "";

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.bt_commit)
    Button bt_commit;

    @Override
    protected void initView() {
        rv_photo.setLayoutManager(new GridLayoutManager(this, 3));  //3网格布局
        rv_photo.setItemAnimator(new DefaultItemAnimator());  //动画要加不然背景显示有时候会不对
        rv_photo.addItemDecoration(new SpaceItemDecoration());   //边距
        // Seeds the list with the placeholder alone, so it starts with zero photos.
        mlist.add("SELECT");

        mAdapter = new AddPhotoAdapter(this, mlist, false, maxSize, this);
        rv_photo.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onAddPhoto(int position) {
        PickPhotoPopupWindow.getInstance().show(mRootView, isCanVideo, this);
    }


    /* 返回*/
    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }

    @OnClick(R.id.bt_commit)
    public void bt_commit(View view) {
        content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showSafeToast(this, "请填写退款原因！", ToastUtils.ToastInfo);
            return;
        }
        showLoading();

        // Copy of mlist without the placeholder; for [a, b, SELECT] this yields [a, b].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            if (!mlist.get(i).equals("SELECT")) {
                list.add(mlist.get(i));
            }
        }
        Log.d(TAG, "list2 = " + list.size());
        for (int i = 0; i < list.size(); i++) {
            Log.d(TAG, i + " = " + list.get(i));
        }
        // With photos, they are uploaded to OSS under "do_refund" first, and the refund is posted
        // only from onPutFileSuccess; with none, the refund goes out straight away with the empty
        // list.
        if (!list.isEmpty()) {
            OssFilePutHelper.getInstance().putListPathFile(this, "do_refund", list, new IOssHttpListener() {
                @Override
                public void onPutFileSuccess(List<String> list) {
                    // The list here is the callback's parameter, the uploaded file references, not
                    // the local paths gathered above.
                    HttpUtils.doRefunds(Contant.userBean.getUid(), bean.getId(), content, list, "default", new DataRequestListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.showSafeToast(DoRefundActivity.this, "申请成功！", ToastUtils.ToastSuccess);
                            hideLoading();
                            Intent intent = new Intent();
                            intent.putExtra("result", result);
                            // Result code 103 with the server reply under "result" is what the
                            // calling screen receives before this one closes.
                            setResult(103, intent);
                            finish();
                        }

                        @Override
                        public void onFailed(String message) {
                            ToastUtils.showSafeToast(DoRefundActivity.this, "申请失败：" + message, ToastUtils.ToastError);
                            hideLoading();
                        }
                    });
                }

                @Override
                public void onError(String errorInfo) {
                    // An upload failure stops here, and no refund request is sent.
                    ToastUtils.showSafeToast(DoRefundActivity.this, errorInfo, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            // Same request as in the upload branch, but with an empty photo list.
            HttpUtils.doRefunds(Contant.userBean.getUid(), bean.getId(), content, list, "default", new DataRequestListener<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.showSafeToast(DoRefundActivity.this, "申请成功！", ToastUtils.ToastSuccess);
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    setResult(103, intent);
                    finish();
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showSafeToast(DoRefundActivity.this, "申请失败：" + message, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        }

    }


    @Override
    public void onPhotoClick(int position) {
        // Every photo but the trailing "SELECT" entry is previewed, at the tapped position.
        ArrayList<String> list = new ArrayList<>(mlist);
        list.remove("SELECT");
        //打开预览页
        PhotoViewActivity.startActivity(this, list, position, 0, null);
    }

    //删除图片
    @Override
    public void onDeletePhoto(int position) {
        // A last entry that is not the placeholder means the list is full, so after removal the
        // placeholder is re-appended and the whole grid refreshed. Example with maxSize 6: six
        // photos, deleting index 2 leaves five photos plus SELECT.
        if (!mlist.get(mlist.size() - 1).equals("SELECT")) {
            mlist.remove(position);
            mlist.add("SELECT");
            mAdapter.notifyDataSetChanged();
        } else {
            // Otherwise only the removed item is animated out, and the items after it are rebound
            // so their positions shift down; [a, b, SELECT] deleting 0 gives [b, SELECT] and
            // rebinds range (0, 2).
            mlist.remove(position);
            mAdapter.notifyItemRemoved(position);
            // Skipped when the removed item was the last one, since nothing follows it.
            if (position != mlist.size()) {
                mAdapter.notifyItemRangeChanged(position, mlist.size() - position);
            }
        }
    }


    //动态权限
    @Override
    public void onCamera() {
        // mlist.size() counts the placeholder, hence the comparison with maxSize + 1. The
        // permission result is routed by request code to doCamera or doSomeError.
        if (mlist.size() < maxSize + 1) {
            PermissionGen.with(this)
                    .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                    .permissions(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).request();
        } else {
            ToastUtils.showSafeToast(this, "图片最多添加" + maxSize + "张", ToastUtils.ToastInfo);
        }

    }

    //开启相机
    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera() {
        // A random name gives each capture its own file under the SD card directory; 401 is the
        // request code matched in onActivityResult.
        fileName = UUID.randomUUID() + ".jpg";
        SystemUtil.opSystemCamera(this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError() {
        ToastUtils.showSafeToast(this, "系统相机权限获取失败！", ToastUtils.ToastError);
    }


    @Override
    public void onPhoto() {
        if (mlist.size() < maxSize + 1) {
            //添加读取存储权限
            PermissionGen.with(this)
                    .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                    .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ).request();
        } else {
            ToastUtils.showSafeToast(this, "图片最多添加" + maxSize + "张", ToastUtils.ToastInfo);
        }

    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto() {
        // The album limit is the number of free slots; since the size counts the placeholder, two
        // photos plus SELECT (size 3) gives 6 - 3 + 1 = 4.
        PhotoSelectContainer.setMaxSize(maxSize - mlist.size() + 1);
        Intent intent = new Intent(this, AlbumActivity.class);
        // 547 is the request code matched in onActivityResult.
        startActivityForResult(intent, 547);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError() {
        ToastUtils.showSafeToast(this, "获取SD卡权限失败！", ToastUtils.ToastError);
    }

    @Override
    public void onSelectVideo() {

    }

    @Override
    public void onVideo() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照返回
        if (resultCode == RESULT_OK) {
            if (requestCode == 401) {
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The camera file is compressed first, and the compressed output path, not the
                // original, goes into the list.
                Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            // A path already in the list is not added twice; the grid is still
                            // refreshed.
                            if (!mlist.contains(outfile)) {
                                // Drops the trailing placeholder, appends the photo, then restores
                                // the placeholder only if room is left. Example: [a, SELECT]
                                // becomes [a, out, SELECT]; with five photos plus SELECT, the
                                // sixth photo leaves six entries and no placeholder.
                                mlist.remove(mlist.size() - 1);
                                mlist.add(outfile);
                                if (mlist.size() < maxSize) {
                                    mlist.add("SELECT");   //还原添加按钮
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showSafeToast(DoRefundActivity.this, "选择图片失败！", ToastUtils.ToastError);
                        }
                    }
                });
            }

            //多选
            if (requestCode == 547) {
                // Loading stays shown until the batch callback hides it on either outcome.
                showLoading();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Files chosen in AlbumActivity are read from PhotoSelectContainer.
                String[] strings = PhotoSelectContainer.getFileList().toArray(new String[PhotoSelectContainer.getFileList().size()]); //将List<String>转换为String[]类型
                Tiny.getInstance().source(strings).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            // The container is cleared only when compression succeeds.
                            PhotoSelectContainer.clear();
                            for (String file : Arrays.asList(outfile)) {
                                // Each compressed file goes through the same replace-placeholder
                                // step as a camera photo.
                                if (!mlist.contains(file)) {
                                    mlist.remove(mlist.size() - 1);
                                    mlist.add(file);
                                    if (mlist.size() < maxSize) {
                                        mlist.add("SELECT");   //多选时还原添加按钮
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            hideLoading();
                        } else {
                            ToastUtils.showSafeToast(DoRefundActivity.this, "选择图片失败！", ToastUtils.ToastError);
                            hideLoading();
                        }
                    }
                });
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results so PermissionGen can call the @PermissionSuccess or @PermissionFail
        // method whose request code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Adds 5 dp of spacing to the right and bottom of every grid cell.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = ScreenUtils.dip2px(5f);
            outRect.bottom = ScreenUtils.dip2px(5f);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dorefund;
    }

}
