/*
 * Runs the screen where a seller creates or edits a video entry made of a cover image, a video
 * with its first-frame thumbnail, a title, a category and a location. initData picks edit mode
 * when a "bean" extra is present and picks main or composite video from the "zh" extra, then sets
 * which preview and add or delete views are visible. Cover images come from the camera or album,
 * are compressed, and land in filePath; videos come from recording via a bus event or from import
 * via onActivityResult, and land in videoUrl and first_img_path. Saving validates the form,
 * uploads the files one after another through OssFilePutHelper, then posts the remote paths with
 * HttpUtils and finishes with result code 108.
 */
package com.weltazo.shop.activity;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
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
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.evravex.atongmu.commonlibrary.utils.VideoUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.widget.SelectVideoTypeWindow;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 商家发布视频
 */
public class SellerVideoAddActivity extends BaseActivity implements PhotoClickListener, PickPhotoPopupWindow.popClickListener, View.OnFocusChangeListener, IBusReceiver {
    private static final String TAG = "SellerVideoAddActivity_";
    //返回按钮
    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    /**
     * Root layout used as the anchor view for both the photo/video picker popup and the category
     * picker popup.
     */
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    //添加图片
    @BindView(R.id.iv_pic_delete)
    ImageView iv_pic_delete;
    @BindView(R.id.layout_add_pic)
    LinearLayout layout_add_pic;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    //添加视频
    @BindView(R.id.layout_add_video)
    LinearLayout layout_add_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_delete)
    ImageView iv_video_delete;
    @BindView(R.id.iv_photo_play)
    ImageView iv_photo_play;

    //标题
    @BindView(R.id.et_good_title)
    EditText et_good_title;
    @BindView(R.id.iv_title_clear)
    ImageView iv_title_clear;

    //所在地址
    @BindView(R.id.et_good_position)
    EditText et_good_position;
    @BindView(R.id.iv_position_clear)
    ImageView iv_position_clear;

    //视频类别
    @BindView(R.id.layout_good_type)
    LinearLayout layout_good_type;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.view_type)
    View view_type;

    //保存按钮
    @BindView(R.id.bt_save)
    Button bt_save;
    //标题
    @BindView(R.id.tv_op_name)
    TextView tv_op_name;
    /***********************变量定义***************************/
    //拍照图片文件名
    String fileName = "";
    /**
     * Local path of the compressed cover image; empty means no new cover was picked in this
     * session. bt_save requires it, bt_save_edit treats a non-empty value as a changed cover, and
     * fileName only names the raw camera file that compression reads from.
     */
    String filePath = "";

    //上传后的路径
    private String ossPicPath = "";
    /**
     * Remote paths returned by the uploads (or copied from bean when editing leaves a file
     * unchanged); uploadData sends whatever these hold when the chain reaches it.
     */
    private String ossVideoPath = "";
    /**
     * Local thumbnail file of the chosen video, set by publishVideoFinish or by frame extraction
     * in onActivityResult, and uploaded as the first-frame cover.
     */
    private String first_img_path = "";

    /**
     * 判断视频、封面图是否被修改，如果未被修改，则不需要重新上传
     * true:被修改
     * false:未修改
     */
    boolean isEditPic = false;
    /**
     * Set only at the start of bt_save_edit from whether filePath and videoUrl are empty, then
     * read by videoCheck and first_img_upload further down the same upload chain.
     */
    boolean isEditVideo = false;

    /***********************编辑参数***************************/
    VideoBean bean;
    //如果是编辑，则返回来的是视频url
    private String videoUrl;
    /**
     * Form values captured when save is pressed and read later by uploadData after the
     * asynchronous uploads, so later edits to the fields do not affect a save already in progress.
     */
    String type;
    String position;
    String title;
    /**
     * Remote path of the video's first-frame cover, filled by the third upload or copied from
     * bean.getFirst_img() when the video is unchanged.
     */
    private String ossFirstImg = "";//视频第一张封面

    //判断是主视频还是综合视频
    int zh;

    //视频类别
    private CategoryBean selectType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_video_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registration lets publishVideoFinish receive the recorder's result; it is undone in
        // onDestroy so the bus drops this activity when it goes away.
        BusManagerUtils.register(this);
        // Both fields share this activity as focus listener so onFocusChange can show each field's
        // clear icon only while that field has focus.
        et_good_title.setOnFocusChangeListener(this);
        et_good_position.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A non-null "bean" selects edit mode and later routes save to bt_save_edit; "zh" defaults
        // to 0, which this code treats as a main video.
        bean = (VideoBean) intent.getSerializableExtra("bean");
        zh = intent.getIntExtra("zh", 0);
        Log.d(TAG, "bean = " + bean);
        if (bean != null) {
            //编辑视频
            if (zh == 0) {
                tv_op_name.setText("编辑主视频");
            } else {
                tv_op_name.setText("编辑综合视频");
                selectType = new CategoryBean();
                selectType.setId("0");
                layout_good_type.setVisibility(View.GONE);
                view_type.setVisibility(View.GONE);
            }

            //封面图
            iv_pic.setVisibility(View.VISIBLE);
            // The stored cover path is appended to a fixed host prefix for display only; filePath
            // stays empty, so an edit save keeps bean.getImg() unless a new cover is picked.
            Glide.with(this).load("http://media-bucket.example" + bean.getImg()).apply(GlideOption.getPHOption()).into(iv_pic);
            layout_add_pic.setVisibility(View.INVISIBLE);
            iv_pic_delete.setVisibility(View.VISIBLE);

            //视频
            iv_video.setVisibility(View.VISIBLE);
            iv_photo_play.setVisibility(View.VISIBLE);
            layout_add_video.setVisibility(View.INVISIBLE);
            iv_video_delete.setVisibility(View.VISIBLE);
            //封面视频
            if (TextUtils.isEmpty(bean.getFirst_img())) {
                Glide.with(this).load("http://media-bucket.example" + bean.getImg()).apply(GlideOption.getPHOption()).into(iv_video);
            } else {
                Glide.with(this).load("http://media-bucket.example" + bean.getFirst_img()).apply(GlideOption.getPHOption()).into(iv_video);
            }
            //标题
            et_good_title.setText(bean.getTitle());
            //类别
            String types = bean.getTypes();
            // Linear scan of Contant.types for an id equal to the entry's types. On a match the
            // category is preselected, which may also replace the fixed "0" category set above;
            // with no match a main video keeps a null selectType and save is blocked until the
            // user picks one.
            tv_good_type.setText("请选择");
            for (int i = 0; i < Contant.types.size(); i++) {
                if (Contant.types.get(i).getId().equals(types)) {
                    selectType = Contant.types.get(i);
                    tv_good_type.setText(selectType.getName());
                    break;
                }
            }
        } else {
            // New-entry mode: only the add buttons are shown, and filePath and videoUrl start
            // empty, so bt_save demands both files.
            if (zh == 0) {
                tv_op_name.setText("请上传主视频");
            } else {
                tv_op_name.setText("请上传综合视频");
                selectType = new CategoryBean();
                selectType.setId("0");
                layout_good_type.setVisibility(View.GONE);
                view_type.setVisibility(View.GONE);
            }
            //图片上传
            layout_add_pic.setVisibility(View.VISIBLE);
            iv_pic_delete.setVisibility(View.INVISIBLE);

            //视频上传
            iv_photo_play.setVisibility(View.INVISIBLE);
            layout_add_video.setVisibility(View.VISIBLE);
            iv_video_delete.setVisibility(View.INVISIBLE);
        }
        //所在位置
        et_good_position.setText(Contant.userBean.getAddress());
        et_good_position.setEnabled(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field toggles only its own clear icon between VISIBLE and INVISIBLE, so the layout
        // space is kept either way.
        switch (v.getId()) {
            case R.id.et_good_title://标题
                if (hasFocus) {
                    iv_title_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_title_clear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_good_position://所在地址
                if (hasFocus) {
                    iv_position_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_position_clear.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.iv_title_clear, R.id.iv_position_clear})
    public void clearEdit(View view) {
        switch (view.getId()) {
            case R.id.iv_title_clear://标题
                et_good_title.setText("");
                break;
            case R.id.iv_position_clear://所在地址
                et_good_position.setText("");
                break;
        }
    }

    @OnClick({R.id.layout_return, R.id.layout_add_pic, R.id.iv_pic_delete, R.id.layout_add_video,
            R.id.iv_video_delete, R.id.layout_good_type, R.id.iv_photo_play, R.id.bt_save})
    public void viewOnclick(View view) {
        // Central ButterKnife click handler; each case either opens a picker, confirms a delete,
        // previews, or starts one of the two save flows.
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_add_pic://主图
                // The popup calls back onCamera or onPhoto through popClickListener, each of which
                // requests permissions first.
                PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
                break;
            case R.id.iv_pic_delete:
                ConfirmDialogUtil.alertDialog(this, "提示", "确定要删除主图么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        // Removing the cover clears filePath and, when editing, the entry's image
                        // path, so both save flows then reject the form until a new cover is
                        // picked.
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
            case R.id.layout_add_video://视频
                // The video popup calls back onVideo to record or onSelectVideo to import an
                // existing file.
                PickPhotoPopupWindow.getInstance().showVideo(mRootView, this);
                break;
            case R.id.iv_video_delete:
                ConfirmDialogUtil.alertDialog(this, "提示", "确定要删除视频么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        // Removing the video clears videoUrl, the thumbnail path and, when
                        // editing, the entry's url, so save asks for a new video.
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
            case R.id.layout_good_type://类别
                // The current category id, or "" when none, is passed to the picker. If the
                // listener receives null, selectType becomes null while the label keeps its old
                // text, and save then stops at the category check.
                SelectVideoTypeWindow.getInstance().show(mRootView, this, selectType == null ? "" : selectType.getId(), new SelectVideoTypeWindow.selectClassListener() {
                    @Override
                    public void selectList(CategoryBean bean) {
                        selectType = bean;
                        if (bean != null) {
                            tv_good_type.setText(bean.getName());
                        }
                    }
                });
                break;
            case R.id.iv_photo_play://预览视频
                // A newly chosen local video takes priority; otherwise the stored remote video is
                // played with the host prefix added.
                if (!TextUtils.isEmpty(videoUrl)) {
                    SystemUtil.openSystemVideo(this, videoUrl);
                } else if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    SystemUtil.openSystemVideo(this, "http://media-bucket.example" + bean.getUrl());
                }
                break;
            case R.id.bt_save://保存
                // The same button runs the create flow when no entry was passed in, and the edit
                // flow otherwise.
                if (bean == null) {
                    bt_save();
                } else {
                    bt_save_edit();
                }
                break;
        }
    }

    @Override
    public void onVideo() {
        // PermissionGen routes the outcome by request code to the @PermissionSuccess or
        // @PermissionFail method carrying the same code; this depends on
        // onRequestPermissionsResult forwarding the system callback.
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_VIDEO_CODE)
                .permissions(
                        permission.CAMERA,
                        permission.RECORD_AUDIO,
                        permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * The recorded result arrives through the bus in publishVideoFinish, not in onActivityResult.
     */
    @PermissionSuccess(requestCode = Constants.PERMISSION_VIDEO_CODE)
    public void doVideo() {
        // Recording starts with default builder settings; the recorded file comes back through
        // publishVideoFinish, not through onActivityResult.
        AlivcSvideoRecordActivity.startRecord(this, new AlivcRecordInputParam.Builder().build());

    }

    /**
     * Only a toast is shown on denial; no video state changes.
     */
    @PermissionFail(requestCode = Constants.PERMISSION_VIDEO_CODE)
    public void doVideoError() {
        //相机权限申请失败
        Toast.makeText(this, "视频录制，系统相机权限获取失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectVideo() {
        // Importing needs only storage permissions, unlike recording, which also needs camera and
        // microphone.
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_SELECT_VIDEO_CODE)
                .permissions(
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_SELECT_VIDEO_CODE)
    public void doSelectVideo() {
        //选择视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Import settings: fill display mode, HD quality, 25 frames per second and a GOP of
            // 125 frames, which at 25 fps is one keyframe group every 5 seconds. The
            // onActivityResult branch for request code 111 reads a "videoUrl" extra.
            EditorMediaActivity.startImport(this, new AlivcEditInputParam.Builder()
                    .setRatio(3)
                    .setScaleMode(VideoDisplayMode.FILL)
                    .setVideoQuality(VideoQuality.HD)
                    .setFrameRate(25)
                    .setGop(125).build());
        } else {
            // Devices below API 18 cannot import and only see a toast.
            Toast.makeText(this, "手机版本过低，暂不支持编辑！", Toast.LENGTH_SHORT).show();
        }
    }

    @PermissionFail(requestCode = Constants.PERMISSION_SELECT_VIDEO_CODE)
    public void doSelectVideoError() {
        // Denial of storage access only shows a toast; the video slot is left as it was.
        Toast.makeText(this, "系统SD卡权限获取失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddPhoto(int position) {
        // Adding a photo from the shared photo listener opens the same popup as the cover button.
        PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
    }

    @Override
    public void onDeletePhoto(int position) {

    }

    @Override
    public void onPhotoClick(int position) {
        PhotoViewActivity.startActivity(this, new ArrayList<String>(), position - 1, 0, null);
    }

    @Override
    public void onCamera() {
        // Taking a photo needs camera plus storage read and write, since the shot is written to a
        // file and then compressed from it.
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                .permissions(
                        permission.CAMERA,
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera() {
        //拍摄照片
        fileName = UUID.randomUUID() + ".jpg";
        // A random UUID name gives each shot its own file. Request code 401 must match the
        // onActivityResult branch, which rebuilds the same SD-card path from fileName, so fileName
        // must not change between the two.
        SystemUtil.opSystemCamera(this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    /**
     * A denied camera permission only shows an error toast; the cover slot is left as it was.
     */
    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError() {
        //相机权限申请失败
        ToastUtils.showSafeToast(this, "系统相机权限获取失败！", ToastUtils.ToastError);
    }

    @Override
    public void onPhoto() {
        //从相册选择图片
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                .permissions(
                        permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * The album result arrives in onActivityResult under request code 547.
     */
    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto() {
        //选择图片
        PhotoSelectContainer.setMaxSize(1);
        // The shared selection container is capped at one file before the album opens, so a single
        // cover comes back.
        Intent intent = new Intent(this, AlbumActivity.class);
        startActivityForResult(intent, 547);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError() {
        //SD卡权限申请失败
        ToastUtils.showSafeToast(this, "获取SD卡权限失败！", ToastUtils.ToastError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled camera, album or editor leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            //拍摄照片
            if (requestCode == 401) {
                // The camera file is compressed with default options, and the compressed output
                // path, not the raw shot, becomes filePath.
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            Log.d(TAG, "outfile = " + outfile);
                            filePath = outfile;
                            iv_pic.setVisibility(View.VISIBLE);
                            Glide.with(SellerVideoAddActivity.this).load(outfile).apply(GlideOption.getPHOption()).into(iv_pic);
                            //图片视图隐藏
                            layout_add_pic.setVisibility(View.INVISIBLE);
                            iv_pic_delete.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showSafeToast(SellerVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                        }
                    }
                });
            }
            //从相册选择图片
            if (requestCode == 547) {
                // The loading indicator is hidden on both the success and failure paths of the
                // batch callback.
                showLoading();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The selected paths are copied into a presized array because the batch source
                // takes a String array.
                String[] pathList = new String[PhotoSelectContainer.getFileList().size()];
                pathList = PhotoSelectContainer.getFileList().toArray(pathList);
                Tiny.getInstance()
                        .source(pathList)
                        .batchAsFile()
                        .withOptions(options)
                        .batchCompress(new FileBatchCallback() {
                            @Override
                            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                                if (isSuccess) {
                                    // The shared container is emptied after a successful
                                    // compression so the next album pick starts fresh; on failure
                                    // it is left as is.
                                    PhotoSelectContainer.clear();
                                    // Exactly one output is accepted because the album was capped
                                    // at one; for example, zero outputs show the error toast and
                                    // keep the previous cover.
                                    if (outfile.length != 1) {
                                        ToastUtils.showSafeToast(SellerVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                                    } else {
                                        Log.d(TAG, "outfile = " + outfile[0]);
                                        filePath = outfile[0];
                                        iv_pic.setVisibility(View.VISIBLE);
                                        Glide.with(SellerVideoAddActivity.this).load(outfile[0]).apply(GlideOption.getPHOption()).into(iv_pic);
                                        //图片视图隐藏
                                        layout_add_pic.setVisibility(View.INVISIBLE);
                                        iv_pic_delete.setVisibility(View.VISIBLE);
                                    }
                                    hideLoading();
                                } else {
                                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "选择图片失败！", ToastUtils.ToastError);
                                    hideLoading();
                                }
                            }
                        });
            }
            //编辑完的视频返回
            if (requestCode == 111) {
                // The edited video's path comes from the "videoUrl" extra, and its first frame is
                // saved to a local file to act as the first-frame cover. If no frame can be read,
                // first_img_path keeps its earlier value, but the play and delete icons are still
                // shown.
                videoUrl = data.getStringExtra("videoUrl");
                Bitmap bitmap = VideoUtils.getVideoThumb(videoUrl);
                if (bitmap != null) {
                    first_img_path = BitmapUtils.saveBitmap(bitmap);
                    iv_video.setVisibility(View.VISIBLE);
                    Glide.with(this).load(first_img_path).apply(GlideOption.getPHOption()).into(iv_video);
                }
                iv_photo_play.setVisibility(View.VISIBLE);
                layout_add_video.setVisibility(View.INVISIBLE);
                iv_video_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required for the @PermissionSuccess and @PermissionFail methods above to
        // be called.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Checks run in order: cover, video, title not empty, title at most 20 characters, category.
     * The first failing rule shows a toast and returns; for example, a 21-character title is
     * rejected before any upload starts.
     */
    public void bt_save() {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showSafeToast(this, "请选择视频主图！", ToastUtils.ToastInfo);
            return;
        } else if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showSafeToast(this, "请选择主视频！", ToastUtils.ToastInfo);
            return;
        } else {
            //标题
            title = et_good_title.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showSafeToast(this, "视频标题不能为空！", ToastUtils.ToastInfo);
                return;
            } else if (title.length() > 20) {
                ToastUtils.showSafeToast(this, "视频标题不能大于20个字符！", ToastUtils.ToastInfo);
                return;
            } else {
                if (selectType == null) {

                    ToastUtils.showSafeToast(this, "请选择视频类别！", ToastUtils.ToastInfo);
                    return;
                }
                type = selectType.getId();
                //所在地址
                position = et_good_position.getText().toString();
                //上传
                showLoading();
                //上传视频主图
                OssFilePutHelper.getInstance().putOnePathFile("video_pic", filePath, new IOssFilePutListener() {
                    @Override
                    public void onPutFileSuccess(String url) {
                        // The cover's remote path is stored before the video upload starts so
                        // uploadData can read it at the end of the chain.
                        ossPicPath = url;
                        //上传视频主体
                        OssFilePutHelper.getInstance().putOnePathFile("video_mp4", videoUrl, new IOssFilePutListener() {
                            @Override
                            public void onPutFileSuccess(String url) {
                                ossVideoPath = url;
                                //上传第一视频封面
                                OssFilePutHelper.getInstance().putOnePathFile("video_first_img", first_img_path, new IOssFilePutListener() {
                                    @Override
                                    public void onPutFileSuccess(String url) {
                                        // All three remote paths are set at this point, which is
                                        // the only condition under which uploadData runs in the
                                        // create flow.
                                        ossFirstImg = url;
                                        //上传数据
                                        uploadData();
                                    }

                                    @Override
                                    public void onError(String err) {
                                        ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败3：" + err, ToastUtils.ToastError);
                                        hideLoading();
                                    }
                                });
                            }

                            @Override
                            public void onError(String err) {
                                ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败2：" + err, ToastUtils.ToastError);
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(String err) {
                        ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败1：" + err, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
            }
        }
    }

    //编辑提交
    public void bt_save_edit() {
        //判断图片和视频是否重新选择了
        if (TextUtils.isEmpty(filePath)) {
            // A non-empty local path means the user picked a new file in this session, so only
            // that file needs uploading; the flags steer videoCheck and first_img_upload.
            isEditPic = false;
        } else {
            isEditPic = true;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            isEditVideo = false;
        } else {
            isEditVideo = true;
        }
        // Editing accepts either an existing remote file or a new local one; only when both are
        // empty, such as after a delete, is the form rejected.
        if (TextUtils.isEmpty(bean.getImg()) && TextUtils.isEmpty(filePath)) {
            ToastUtils.showSafeToast(this, "请选择视频主图！", ToastUtils.ToastInfo);
        } else if (TextUtils.isEmpty(bean.getUrl()) && TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showSafeToast(this, "请选择主视频！", ToastUtils.ToastInfo);
        } else {
            //标题
            title = et_good_title.getText().toString();
            // These title checks rely on the else-chain instead of returns; only the category
            // check needs an explicit return.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showSafeToast(this, "视频标题不能为空！", ToastUtils.ToastInfo);
            } else if (title.length() > 20) {
                ToastUtils.showSafeToast(this, "视频标题不能大于20个字符！", ToastUtils.ToastInfo);
            } else {
                if (selectType == null) {
                    ToastUtils.showSafeToast(this, "请选择视频类别！", ToastUtils.ToastInfo);
                    return;
                }
                type = selectType.getId();
                //所在地址
                position = et_good_position.getText().toString();
                //上传
                showLoading();
                //上传视频主图
                if (isEditPic) {
                    // The cover is uploaded only when changed; either branch then continues to
                    // videoCheck, so the chain keeps the same order as in bt_save.
                    OssFilePutHelper.getInstance().putOnePathFile("video_pic", filePath, new IOssFilePutListener() {
                        @Override
                        public void onPutFileSuccess(String url) {
                            ossPicPath = url;
                            videoCheck();
                        }

                        @Override
                        public void onError(String err) {
                            ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败1：" + err, ToastUtils.ToastError);
                            hideLoading();
                        }
                    });
                } else {
                    // An unchanged cover reuses the stored remote path, so uploadData still
                    // receives a value for it.
                    ossPicPath = bean.getImg();
                    videoCheck();
                }
            }
        }
    }

    /**
     * Second stage of the edit chain: uploads the new video or reuses bean.getUrl(), then moves on
     * to the first-frame stage.
     */
    private void videoCheck() {
        //上传视频主体
        if (isEditVideo) {
            OssFilePutHelper.getInstance().putOnePathFile("video_mp4", videoUrl, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String url) {
                    ossVideoPath = url;
                    first_img_upload();
                }

                @Override
                public void onError(String err) {
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败2：" + err, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            // An unchanged video reuses the stored remote url.
            ossVideoPath = bean.getUrl();
            first_img_upload();
        }
    }

    private void first_img_upload() {
        //上传第一视频封面
        if (isEditVideo) {
            // The first-frame image depends on the same flag as the video because it is taken from
            // that video; a new video always uploads its thumbnail.
            OssFilePutHelper.getInstance().putOnePathFile("video_first_img", first_img_path, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String url) {
                    ossFirstImg = url;
                    //上传数据
                    uploadData();
                }

                @Override
                public void onError(String err) {
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败3：" + err, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            // An unchanged video keeps its stored first-frame path, which may be empty for entries
            // that never had one.
            ossFirstImg = bean.getFirst_img();
            //上传数据
            uploadData();
        }
    }


    //数据上传
    private void uploadData() {
        // zh chooses the endpoint: a main video sends the category id, while a composite video
        // omits it. The entry id is sent when editing and "" when creating.
        if (zh == 0) {
            //发布视频
            HttpUtils.addVideo(Contant.userBean.getUid(), bean != null ? bean.getId() : "", title, ossPicPath, ossVideoPath, ossFirstImg, position, type, new DataRequestListener<String>() {
                @Override
                public void onSuccess(String jsonData) {
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存成功！", ToastUtils.ToastSuccess);
                    hideLoading();
                    //通知界面刷新数据
                    Intent in = new Intent();
                    in.putExtra("result", jsonData);
                    // Result code 108 with the server's JSON under "result" tells the calling
                    // screen to refresh.
                    setResult(108, in);
                    finish();
                }

                @Override
                public void onFailed(String err) {
                    // A failed post keeps every form field and uploaded path, so the user can
                    // press save again.
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败3：" + err, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        } else {
            //发布综合视频
            HttpUtils.addSyntheticalVideo(Contant.userBean.getUid(), bean != null ? bean.getId() : "", title, ossPicPath, ossVideoPath, ossFirstImg, position, new DataRequestListener<String>() {
                @Override
                public void onSuccess(String jsonData) {
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存成功！", ToastUtils.ToastSuccess);
                    hideLoading();
                    //通知界面刷新数据
                    Intent in = new Intent();
                    in.putExtra("result", jsonData);
                    setResult(108, in);
                    finish();
                }

                @Override
                public void onFailed(String err) {
                    ToastUtils.showSafeToast(SellerVideoAddActivity.this, "保存失败3：" + err, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        }
    }

    //点击空白隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down while the keyboard appears open and an EditText has focus, a touch
        // outside that field hides the keyboard and consumes the event by returning true, so the
        // tap does not also reach the view under it. All other touches follow normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isSoftShowing()) {
                View view = getCurrentFocus();
                if (isShouldHideInput(view, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //是否键盘是否是显示状态
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = this.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // The visible display frame shrinks from the bottom when the keyboard covers part of the
        // window.
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the hidden strip exceeds 300 pixels; for example,
        // decor height 2000 and visible bottom 1200 give 800, which is true, while a bottom of
        // 1950 gives 50, which is false.
        return screenHeight - rect.bottom > 300;
    }

    //点击的区域是否在输入框
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding; any other focused view, or no focus, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make a touch exactly on an edge count as outside; for example, a
            // field at left 40 and width 600 contains x = 300 but not x = 40.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //接收拍摄的视频返回
    @Subscribe
    public void publishVideoFinish(final PublishVideoBean bean) {
        // UI changes are posted to the main thread because views must only be touched there,
        // whichever thread delivers the bus event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder's output becomes videoUrl and its thumbnail becomes first_img_path,
                // the same fields both save flows upload.
                videoUrl = bean.getmOutputPath();
                first_img_path = bean.getmThumbnailPath();
                Bitmap loacalBitmap = BitmapUtils.getLoacalBitmap(first_img_path); //从本地取图片
                iv_video.setImageBitmap(loacalBitmap);
                iv_video.setVisibility(View.VISIBLE);

                iv_photo_play.setVisibility(View.VISIBLE);
                layout_add_video.setVisibility(View.INVISIBLE);
                iv_video_delete.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the registration in initView, so no bus
        // events reach this activity after it is destroyed.
        BusManagerUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String tag) {
        return null;
    }
}
