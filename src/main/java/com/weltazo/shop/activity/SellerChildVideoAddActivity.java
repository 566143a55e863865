/*
 * Lets a seller add a new child video or edit an existing one under a parent: pick a main image,
 * pick a video, enter a title, then upload the files and save a record. A null bean extra means
 * add mode and a non-null one means edit mode, and that choice drives both the screen setup and
 * which save chain runs. Picked files arrive as local paths through onActivityResult or the
 * publishVideoFinish bus event and are stored in fields. The save chains upload those files one
 * after another, keep the returned remote paths, and finish by calling uploadData, which posts the
 * record and returns its result to the caller.
 */
package com.weltazo.shop.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.Constants;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.PublishVideoBean;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoClickListener;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.oss.IOssFilePutListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.evravex.atongmu.commonlibrary.ui.activity.AlbumActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.PhotoViewActivity;
import com.evravex.atongmu.commonlibrary.ui.widget.PickPhotoPopupWindow;
import com.evravex.atongmu.commonlibrary.utils.BitmapUtils;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.evravex.atongmu.commonlibrary.utils.Utils;
import com.evravex.atongmu.commonlibrary.utils.VideoUtils;
import com.weltazo.shop.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 添加子视频
 */
public class SellerChildVideoAddActivity extends BaseActivity implements PhotoClickListener, PickPhotoPopupWindow.popClickListener, View.OnFocusChangeListener, IBusReceiver {

    /**
     * Log tag used only by the debug lines in this activity.
     */
    private static final String TAG = "ChildVideoAddActivity_";


    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.tv_op_name)
    TextView tv_op_name;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.layout_add_pic)
    LinearLayout layout_add_pic;
    @BindView(R.id.iv_pic_delete)
    ImageView iv_pic_delete;
    @BindView(R.id.iv_photo_play)
    ImageView iv_photo_play;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.layout_add_video)
    LinearLayout layout_add_video;
    @BindView(R.id.iv_video_delete)
    ImageView iv_video_delete;
    @BindView(R.id.et_good_title)
    EditText et_good_title;
    @BindView(R.id.iv_title_clear)
    ImageView iv_title_clear;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Video being edited, passed in as the "bean" extra; null means add mode, and that is checked
     * again at save time to choose bt_save or bt_save_edit.
     */
    VideoBean bean;

    /**
     * Parent, type and location are copied from the launching intent; parentID and location go
     * straight into the save request.
     */
    String parentID = "";
    String type = "";
    String location = "";

    /**
     * Title read from the input at save time and kept here so uploadData, which runs later in an
     * upload callback, can send it.
     */
    String title;
    /**
     * fileName holds only the camera shot's generated name so onActivityResult can rebuild its
     * full path; filePath holds the local compressed main image to upload, and empty means no new
     * image was picked.
     */
    String fileName = "";
    String filePath = "";
    /**
     * Local path of a newly picked or recorded video; empty or null means the video was not
     * changed.
     */
    private String videoUrl;
    /**
     * Remote paths returned by the uploads, filled in chain order and read together by uploadData.
     */
    private String ossPicPath = "";
    private String ossVideoPath = "";
    /**
     * Local thumbnail of the new video, uploaded as the video's first image.
     */
    private String first_img_path = "";

    /**
     * Set by bt_save_edit from whether filePath and videoUrl are non-empty; they choose between
     * uploading a new file and reusing the bean's stored path.
     */
    boolean isEditPic = false;
    boolean isEditVideo = false;

    private String ossFirstImg = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_child_video_add;
    }

    @Override
    protected void initView() {
        // Registers for bus events so publishVideoFinish can receive the recorded video; onDestroy
        // removes the registration.
        BusManagerUtils.register(this);
        // Makes onFocusChange show the title clear icon only while the title field has focus.
        et_good_title.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // All four extras are read without defaults, so getStringExtra gives null for any extra
        // the caller left out.
        bean = (VideoBean) intent.getSerializableExtra("bean");
        parentID = intent.getStringExtra("parentID");
        type = intent.getStringExtra("type");
        location = intent.getStringExtra("location");
        Log.d(TAG, "bean = " + bean);
        // Add mode shows the empty add slots and hides the delete and play icons, since nothing
        // exists to delete or play yet.
        if (bean == null) {
            tv_op_name.setText("新增子视频");
            layout_add_pic.setVisibility(View.VISIBLE);
            iv_pic_delete.setVisibility(View.INVISIBLE);
            iv_photo_play.setVisibility(View.INVISIBLE);
            layout_add_video.setVisibility(View.VISIBLE);
            iv_video_delete.setVisibility(View.INVISIBLE);
        } else {
            tv_op_name.setText("编辑子视频");
            iv_pic.setVisibility(View.VISIBLE);
            // Stored image paths are appended to a fixed host prefix to form the URL that loads
            // the existing main image.
            Glide.with(this).load("http://oss-bucket.example" + bean.getImg()).apply(GlideOption.getPHOption()).into(iv_pic);
            layout_add_pic.setVisibility(View.INVISIBLE);
            iv_pic_delete.setVisibility(View.VISIBLE);

            iv_video.setVisibility(View.VISIBLE);
            iv_photo_play.setVisibility(View.VISIBLE);
            layout_add_video.setVisibility(View.INVISIBLE);
            iv_video_delete.setVisibility(View.VISIBLE);
            // The video preview uses the stored first frame when there is one and falls back to
            // the main image when the first-image field is empty.
            if (TextUtils.isEmpty(bean.getFirst_img())) {
                Glide.with(this).load("http://oss-bucket.example" + bean.getImg()).apply(GlideOption.getPHOption()).into(iv_video);
            } else {
                Glide.with(this).load("http://oss-bucket.example" + bean.getFirst_img()).apply(GlideOption.getPHOption()).into(iv_video);
            }
            et_good_title.setText(bean.getTitle());
        }
        // The location label shows the current user's address, while the save request sends the
        // location extra instead.
        tv_type.setText(Utils.getTypeStr(type));
        tv_location.setText(Contant.userBean.getAddress());


    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the title field registers this listener, so the switch has a single case.
        int id = v.getId();
        switch (id) {
            case R.id.et_good_title:
                if (hasFocus) {
                    iv_title_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_title_clear.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.layout_return, R.id.iv_photo_play, R.id.layout_add_pic, R.id.layout_add_video, R.id.bt_save, R.id.iv_pic_delete, R.id.iv_video_delete})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.bt_save:
                // Chooses the save chain by mode: add mode requires new files for everything,
                // while edit mode can reuse stored paths.
                if (bean == null) {
                    bt_save();
                } else {
                    bt_save_edit();
                }
                break;
            case R.id.iv_photo_play:
                // A newly picked local video is played first; the stored remote video plays only
                // when nothing new was picked.
                if (!TextUtils.isEmpty(videoUrl)) {
                    SystemUtil.openSystemVideo(this, videoUrl);
                } else if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        SystemUtil.openSystemVideo(this, "http://oss-bucket.example" + bean.getUrl());
                    }
                }
                break;
            case R.id.layout_add_pic:
                // Opens the photo popup; the activity's onCamera and onPhoto callbacks then handle
                // the choice.
                PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
                break;
            case R.id.layout_add_video:
                PickPhotoPopupWindow.getInstance().showVideo(mRootView, this);
                break;
            case R.id.iv_pic_delete:
                // Deleting clears both the local pick and, in edit mode, the bean's stored image,
                // so saving is blocked until a new image is chosen.
                ConfirmDialogUtil.alertDialog(this, "提示", "确定要删除主图么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        layout_add_pic.setVisibility(View.VISIBLE);
                        iv_pic_delete.setVisibility(View.INVISIBLE);
                        fileName = "";
                        filePath = "";
                        iv_pic.setVisibility(View.INVISIBLE);
                        if (bean != null) {
                            bean.setImg("");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_video_delete:
                // Clearing videoUrl and the bean's URL makes both save chains refuse to save until
                // a new video is picked; first_img_path is reset with it.
                ConfirmDialogUtil.alertDialog(this, "提示", "确定要删除视频么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        layout_add_video.setVisibility(View.VISIBLE);
                        iv_video_delete.setVisibility(View.INVISIBLE);
                        iv_photo_play.setVisibility(View.INVISIBLE);
                        videoUrl = "";
                        first_img_path = "";
                        iv_video.setVisibility(View.INVISIBLE);
                        if (bean != null) {
                            bean.setUrl("");
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @OnClick({R.id.iv_title_clear})
    public void clearEdit(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_title_clear:
                et_good_title.setText("");
                break;

        }
    }

    @Override
    public void onVideo() {
        // Asks for camera, audio and storage permissions; PermissionGen then calls doVideo or
        // doVideoError by matching this request code.
        PermissionGen.with(SellerChildVideoAddActivity.this)
                .addRequestCode(Constants.PERMISSION_VIDEO_CODE)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_VIDEO_CODE)
    public void doVideo() {
        // Starts the recorder with default parameters; the finished clip comes back through the
        // publishVideoFinish bus event, not onActivityResult.
        AlivcRecordInputParam recordParam = new AlivcRecordInputParam.Builder().build();
        AlivcSvideoRecordActivity.startRecord(this, recordParam);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_VIDEO_CODE)
    public void doVideoError() {
        Toast.makeText(this, "视频录制，系统相机权限获取失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectVideo() {
        PermissionGen.with(SellerChildVideoAddActivity.this)
                .addRequestCode(Constants.PERMISSION_SELECT_VIDEO_CODE)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_SELECT_VIDEO_CODE)
    public void doSelectVideo() {

        // The media editor import is started only on API 18 and above; older devices get a toast
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Fixed import settings are passed to the editor: ratio, fill scale mode, HD quality,
            // frame rate 25 and GOP 125.
            AlivcEditInputParam build = new AlivcEditInputParam.Builder().setRatio(3).setScaleMode(VideoDisplayMode.FILL).setVideoQuality(VideoQuality.HD).setFrameRate(25).setGop(125).build();
            EditorMediaActivity.startImport(this, build);
        } else {
            Toast.makeText(this, "手机版本过低，暂不支持编辑！", Toast.LENGTH_SHORT).show();
        }

    }

    @PermissionFail(requestCode = Constants.PERMISSION_SELECT_VIDEO_CODE)
    public void doSelectVideoError() {
        Toast.makeText(this, "系统SD卡权限获取失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCamera() {
        PermissionGen.with(SellerChildVideoAddActivity.this)
                .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    @Override
    public void onPhoto() {
        PermissionGen.with(SellerChildVideoAddActivity.this)
                .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @Override
    public void onAddPhoto(int position) {
        PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
    }

    @Override
    public void onDeletePhoto(int position) {

    }

    @Override
    public void onPhotoClick(int position) {
        // Opens the photo viewer with an empty list and the position shifted down by one.
        PhotoViewActivity.startActivity(this, new ArrayList<String>(), position - 1, 0, null);
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera() {
        // A random file name is generated for each shot and kept in the field, because
        // onActivityResult rebuilds the same path from it to find the photo.
        fileName = UUID.randomUUID() + ".jpg";
        SystemUtil.opSystemCamera(this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError() {
        ToastUtils.showSafeToast(this, "系统相机权限获取失败！", ToastUtils.ToastError);
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto() {
        // Limits the album to one selection, because the result handler below accepts exactly one
        // file.
        PhotoSelectContainer.setMaxSize(1);
        Intent intent = new Intent(this, AlbumActivity.class);
        startActivityForResult(intent, 547);

    }

    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError() {
        ToastUtils.showSafeToast(this, "获取SD卡权限失败！", ToastUtils.ToastError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, which leaves the current picks unchanged; the
        // request codes are checked in three separate ifs.
        if (resultCode == RESULT_OK) {
            if (requestCode == 401) {
                //拍照
                Tiny.FileCompressOptions compressOption = new Tiny.FileCompressOptions();
                // The camera photo is compressed with Tiny, and filePath is set to the compressed
                // output, not the original shot, only after compression succeeds.
                Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(compressOption).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            Log.d(TAG, "outfile = " + outfile);
                            filePath = outfile;
                            iv_pic.setVisibility(View.VISIBLE);
                            Glide.with(SellerChildVideoAddActivity.this).load(outfile).apply(GlideOption.getPHOption()).into(iv_pic);
                            layout_add_pic.setVisibility(View.INVISIBLE);
                            iv_pic_delete.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                        }
                    }
                });

            }
            if (requestCode == 547) {
                //压缩
                showLoading();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The album selection is read from the shared PhotoSelectContainer rather than
                // from the result intent.
                String[] outfiles = PhotoSelectContainer.getFileList().toArray(new String[PhotoSelectContainer.getFileList().size()]);
                Tiny.getInstance().source(outfiles).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            // The shared selection is cleared on success; a batch that does not
                            // give exactly one output file is reported as a failure and leaves
                            // filePath unchanged.
                            PhotoSelectContainer.clear();
                            if (outfile.length != 1) {
                                ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                            } else {
                                Log.d(TAG, "outfile = " + outfile[0]);
                                filePath = outfile[0];
                                iv_pic.setVisibility(View.VISIBLE);
                                Glide.with(SellerChildVideoAddActivity.this).load(outfile[0]).apply(GlideOption.getPHOption()).into(iv_pic);
                                layout_add_pic.setVisibility(View.INVISIBLE);
                                iv_pic_delete.setVisibility(View.VISIBLE);
                            }
                            // The loading shown before compression is hidden on both the success
                            // and the failure path.
                            hideLoading();
                        } else {
                            ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                            hideLoading();
                        }
                    }
                });


            }
            if (requestCode == 111) {
                // The video comes back as a videoUrl extra, and a thumbnail is taken from it and
                // saved to a file for upload as the first image.
                videoUrl = data.getStringExtra("videoUrl");

                Bitmap videoThumb = VideoUtils.getVideoThumb(videoUrl);
                // With no thumbnail, first_img_path keeps its earlier value, while the play and
                // delete icons are still shown for the new video.
                if (videoThumb != null) {
                    first_img_path = BitmapUtils.saveBitmap(videoThumb);
                    iv_video.setVisibility(View.VISIBLE);
                    Glide.with(SellerChildVideoAddActivity.this).load(first_img_path).apply(GlideOption.getPHOption()).into(iv_video);
                }

                iv_photo_play.setVisibility(View.VISIBLE);
                layout_add_video.setVisibility(View.INVISIBLE);
                iv_video_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to PermissionGen, which calls the annotated success or fail
        // method for that request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @SuppressLint("NewApi")
    public void bt_save() {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showSafeToast(this, "请选择子视频主图！", ToastUtils.ToastInfo);
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showSafeToast(this, "请选择子视频！", ToastUtils.ToastInfo);
            return;
        }
        title = et_good_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showSafeToast(this, "子视频标题不能为空！", ToastUtils.ToastInfo);
            return;
        }
        // length() counts UTF-16 units, so any title of 21 units or more is refused, Chinese
        // characters included.
        if (title.length() > 20) {
            ToastUtils.showSafeToast(this, "子视频标题不能大于20个字符！", ToastUtils.ToastInfo);
            return;
        }
        // Any failing step hides the loading and shows a numbered failure toast (1, 2 or 3), and
        // no record is posted.
        showLoading();

        OssFilePutHelper.getInstance().putOnePathFile("child_video_pic", filePath, new IOssFilePutListener() {
            @Override
            public void onPutFileSuccess(String resultPath) {
                ossPicPath = resultPath;
                OssFilePutHelper.getInstance().putOnePathFile("child_video_mp4", videoUrl, new IOssFilePutListener() {
                    @Override
                    public void onPutFileSuccess(String resultPath) {
                        ossVideoPath = resultPath;
                        OssFilePutHelper.getInstance().putOnePathFile("video_first_img", first_img_path, new IOssFilePutListener() {
                            @Override
                            public void onPutFileSuccess(String resultPath) {
                                ossFirstImg = resultPath;
                                uploadData();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败3：" + msg, ToastUtils.ToastError);
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败2：" + msg, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败1：" + msg, ToastUtils.ToastError);
                hideLoading();
            }
        });
    }

    /**
     * Edit-mode save. A non-empty local path marks that item as changed; otherwise the bean's
     * stored path is reused.
     */
    public void bt_save_edit() {
        if (TextUtils.isEmpty(filePath)) {
            isEditPic = false;
        } else {
            isEditPic = true;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            isEditVideo = false;
        } else {
            isEditVideo = true;
        }

        // Validation passes when either a stored path or a new local file exists, so a
        // deleted-then-empty item blocks saving.
        if (TextUtils.isEmpty(bean.getImg()) && TextUtils.isEmpty(filePath)) {
            ToastUtils.showSafeToast(this, "请选择子视频主图！", ToastUtils.ToastInfo);
            return;
        }
        if (TextUtils.isEmpty(bean.getUrl()) && TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showSafeToast(this, "请选择子视频！", ToastUtils.ToastInfo);
            return;
        }
        title = et_good_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showSafeToast(this, "子视频标题不能为空！", ToastUtils.ToastInfo);
            return;
        }
        if (title.length() > 20) {
            ToastUtils.showSafeToast(this, "子视频标题不能大于20个字符！", ToastUtils.ToastInfo);
            return;
        }
        showLoading();

        // Runs in order: main image, then videoCheck, then first_img_upload, then uploadData; each
        // step runs only after the one before has filled its remote path.
        if (isEditPic) {
            OssFilePutHelper.getInstance().putOnePathFile("child_video_pic", filePath, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String resultPath) {
                    ossPicPath = resultPath;
                    videoCheck();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败1：" + msg, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            // An unchanged image sends the bean's stored path back unchanged.
            ossPicPath = bean.getImg();
            videoCheck();
        }

    }

    /**
     * Uploads the new video when one was picked, otherwise reuses the stored URL; either way it
     * goes on to first_img_upload.
     */
    private void videoCheck() {
        if (isEditVideo) {
            OssFilePutHelper.getInstance().putOnePathFile("child_video_mp4", videoUrl, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String resultPath) {
                    ossVideoPath = resultPath;
                    first_img_upload();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败2：" + msg, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            ossVideoPath = bean.getUrl();
            first_img_upload();
        }


    }

    /**
     * The first image follows the video flag, not its own: a new video uploads its thumbnail,
     * while an unchanged one reuses the stored first image.
     */
    private void first_img_upload() {
        if (isEditVideo) {
            // Edit mode uploads the thumbnail under a different folder name than add mode does.
            OssFilePutHelper.getInstance().putOnePathFile("child_video_first_img", first_img_path, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String resultPath) {
                    ossFirstImg = resultPath;
                    uploadData();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败3：" + msg, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            ossFirstImg = bean.getFirst_img();
            uploadData();
        }
    }

    private void uploadData() {
        // Sends the bean's id in edit mode and an empty id in add mode, together with the remote
        // paths gathered by the upload chain.
        HttpUtils.addChildVideo(Contant.userBean.getUid(), parentID, bean == null ? "" : bean.getId(), title, ossPicPath, ossVideoPath, ossFirstImg, location, new DataRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存成功！", ToastUtils.ToastSuccess);
                hideLoading();

                Intent intent = new Intent();
                intent.putExtra("result", data);
                // Hands the server response back to the caller under "result" with result code
                // 109, then closes the screen.
                setResult(109, intent);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                // The post failure reuses the same numbered message as the first-image upload
                // failure.
                ToastUtils.showSafeToast(SellerChildVideoAddActivity.this, "保存失败3：" + msg, ToastUtils.ToastError);
                hideLoading();
            }
        });
    }

    @Subscribe
    public void publishVideoFinish(PublishVideoBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoUrl = bean.getmOutputPath();
                first_img_path = bean.getmThumbnailPath();

                // The preview is decoded from the local thumbnail file, and first_img_path is the
                // file uploaded at save time.
                Bitmap bitMap = BitmapUtils.getLoacalBitmap(first_img_path);
                iv_video.setImageBitmap(bitMap);
                iv_video.setVisibility(View.VISIBLE);

                iv_photo_play.setVisibility(View.VISIBLE);
                layout_add_video.setVisibility(View.INVISIBLE);
                iv_video_delete.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super so no more bus events reach this activity once it is destroyed.
        BusManagerUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseEvent getBaseEvent() {
        // Both getBaseEvent methods return null.
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String tag) {
        return null;
    }


    /**
     * Spacing for a three-column grid. Column 0 gets 6dp on the right, column 1 gets 3dp on each
     * side and column 2 gets 6dp on the left, so each item loses 6dp of width in total. For
     * example, position 4 gives 4 % 3 = 1, a middle item. Every row gets 5dp of bottom space.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.right = ScreenUtils.dip2px(6);
            } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = ScreenUtils.dip2px(3);
                outRect.right = ScreenUtils.dip2px(3);
            } else {
                outRect.left = ScreenUtils.dip2px(6);
            }

            outRect.bottom = ScreenUtils.dip2px(5);
        }
    }
}
