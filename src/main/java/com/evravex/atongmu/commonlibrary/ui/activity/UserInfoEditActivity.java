/*
 * Lets the signed-in user view and edit their profile. initView shows the loading state and calls
 * refreshData, which fetches the user info, publishes it app-wide and fills the form through
 * setView. btn_save validates the form, uploads a newly chosen head picture to OSS if there is
 * one, then calls saveData, which posts every field and reloads through refreshData. The head
 * picture comes from the camera (request 401) or the album (request 547): each result is
 * compressed with Tiny into filePath, which btn_save reads. The sex buttons and save both
 * dereference bean, so they rely on refreshData having succeeded first.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Constants;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.AddressAreaBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.bus.ChangeUserInfo;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.oss.IOssFilePutListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.ui.widget.AddressDetailPopupWindow;
import com.evravex.atongmu.commonlibrary.ui.widget.PickPhotoPopupWindow;
import com.evravex.atongmu.commonlibrary.utils.ContextUtils;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class UserInfoEditActivity extends BaseActivity implements PickPhotoPopupWindow.popClickListener{

    private static final String TAG = "UserInfoEditActivity_";
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.icon_head)
    CircleImageView icon_head;
    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.lin_man)
    LinearLayout lin_man;
    @BindView(R.id.iv_woman)
    ImageView iv_woman;
    @BindView(R.id.lin_woman)
    LinearLayout lin_woman;
    @BindView(R.id.layout_change_head)
    LinearLayout layout_change_head;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.et_notic)
    EditText et_notic;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.layout_area)
    LinearLayout layout_area;
    @BindView(R.id.cardview_seller)
    CardView cardview_seller;
    @BindView(R.id.layout_customer)
    LinearLayout layout_customer;


    /**
     * Latest user info loaded from the server. Sex choices are written straight into it, while the
     * other edited fields are read from the form at save time.
     */
    private UserInfoBean bean;
    /**
     * Selected province, city and area; all three are null when the user has no province, and
     * btn_save refuses to save until each one is set.
     */
    private AddressAreaBean bean1, bean2, bean3;

    private String nickName;
    private String email;// 电子邮箱
    private String address;// 详细地址
    private String phone;// 手机号
    private String info;// 简介
    private String notic;// 公告
    private String sex;// 性别(1：男 2：女)


    /**
     * Name of the camera capture file. doCamera sets it, and onActivityResult rebuilds the same
     * path from it when the photo comes back, so it must not change in between.
     */
    private String fileName = "";
    /**
     * Local path of the compressed new head picture; an empty value means no new picture was
     * chosen, so the existing logo is kept.
     */
    private String filePath = "";
    /**
     * Logo value that saveData sends: either the current logo or the object key returned by the
     * OSS upload.
     */
    private String ossPicPath = "";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_edit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


        // The loading state stays up until setView hides it; if loading fails, the activity is
        // closed instead.
        showLoading();

        refreshData();
    }


    private void refreshData(){
        // On success the result replaces bean, is stored in Contant.userInfoBean and announced
        // with a ChangeUserInfo event before the form is refilled. A null result or a failed
        // request shows an error and closes the screen. This method also runs after a successful
        // save, so the form is refilled from what the server then returns.
        HttpUtils.getUserInfo(Contant.userBean.getUid(), new DataRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean != null){
                    bean = userInfoBean;
                    bean.updateAll();
                    Contant.userInfoBean = bean;

                    BusManagerUtils.post(new ChangeUserInfo());


                    setView();
                }else {
                    ToastUtils.showSafeToast(UserInfoEditActivity.this,
                            "getUserInfo error userInfoBean is null", ToastUtils.ToastError);
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showSafeToast(UserInfoEditActivity.this, "getUserInfo error :"+msg,
                        ToastUtils.ToastError);
                finish();
            }
        });
    }

    private void setView(){
        GlideUtil.getImgByPath(this, "http://oss-bucket.example"+bean.getLogo(),
                icon_head, R.drawable.default_head);
        // Only "1" selects man; any other value, including an empty one, shows woman as checked.
        if (bean.getSex().equals("1")) {
            iv_man.setBackgroundResource(R.drawable.icon_circle_check);
            iv_woman.setBackgroundResource(R.drawable.icon_circle_uncheck);
        }else {
            iv_man.setBackgroundResource(R.drawable.icon_circle_uncheck);
            iv_woman.setBackgroundResource(R.drawable.icon_circle_check);
        }

        //基本信息
        et_nickname.setText(bean.getNickname());
        et_phone.setText(bean.getMobile());
        et_email.setText(bean.getEmail());
        String str_area = "";
        // A missing province clears all three area selections and shows the placeholder text.
        // Otherwise city and area are built from the bean without a check of their own. trim only
        // removes outer spaces, e.g. province "P" with empty city and area gives "P  ", which
        // trims to "P".
        if (TextUtils.isEmpty(bean.getProvince())) {// 省份
            bean1 = null;
            bean2 = null;
            bean3 = null;
            str_area = "请选择";
        }else {
            bean1 = new AddressAreaBean(bean.getProvince(), bean.getProvinceStr());
            bean2 = new AddressAreaBean(bean.getCity(), bean.getCityStr());
            bean3 = new AddressAreaBean(bean.getArea(), bean.getAreaStr());
            str_area = bean1.getArea_name() + " " + bean2.getArea_name() + " " + bean3.getArea_name();
        }

        tv_area.setText(str_area.trim());
        et_address_detail.setText(bean.getAddress());

        // Sellers get the info and notice card filled in, while everyone else sees the customer
        // section instead.
        if (Contant.isSeller) {
            cardview_seller.setVisibility(View.VISIBLE);
            et_info.setText(bean.getInfo());
            et_notic.setText(bean.getNotice());
            layout_customer.setVisibility(View.GONE);
        }else {
            cardview_seller.setVisibility(View.GONE);
            layout_customer.setVisibility(View.VISIBLE);
        }

        hideLoading();
    }


    @OnClick({R.id.layout_return})
    public void layout_return(View view) {
        finish();
    }

    /**
     * Both the avatar and its row open the picker; the choice returns through the popClickListener
     * methods onCamera and onPhoto.
     */
    @OnClick({R.id.icon_head, R.id.layout_change_head})
    public void layout_change_head() {
        Log.d(TAG, "layout_change_head");
        //打开窗口
        PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
    }

    @OnClick({R.id.lin_woman})
    public void lin_woman() {
        Log.d(TAG, "lin_woman");
        // The choice only changes bean in memory; it is sent on save and is replaced if
        // refreshData reloads bean first.
        bean.setSex("2");
        iv_man.setBackgroundResource(R.drawable.icon_circle_uncheck);
        iv_woman.setBackgroundResource(R.drawable.icon_circle_check);
    }

    @OnClick({R.id.lin_man})
    public void lin_man() {
        Log.d(TAG, "lin_man");
        bean.setSex("1");
        iv_man.setBackgroundResource(R.drawable.icon_circle_check);
        iv_woman.setBackgroundResource(R.drawable.icon_circle_uncheck);
    }

    @OnClick({R.id.layout_area})
    public void layout_area() {
        Log.d(TAG, "layout_area");
        // Passes the current selection so the popup can start from it; the callback replaces all
        // three beans together and rewrites the label.
        AddressDetailPopupWindow.getInstance().show(mRootView, ContextUtils.getAppContext(), bean1, bean2, bean3, new AddressDetailPopupWindow.selectListener() {
            @Override
            public void selectList(AddressAreaBean province, AddressAreaBean city, AddressAreaBean area) {
                bean1 = province;
                bean2 = city;
                bean3 = area;
                tv_area.setText(bean1.getArea_name() + " " + bean2.getArea_name() + " " + bean3.getArea_name());
            }
        });
    }

    @OnClick({R.id.btn_save})
    public void btn_save() {
        Log.d(TAG, "btn_save");

        // Checks run in order and the first failure shows a toast and returns before the loading
        // state is shown, so nothing is sent.
        sex = bean.getSex();
        nickName = et_nickname.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showSafeToast(UserInfoEditActivity.this, "昵称不能为空！", ToastUtils.ToastInfo);
            return;
        }

        phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSafeToast(UserInfoEditActivity.this, "手机号不能为空！", ToastUtils.ToastInfo);
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showSafeToast(UserInfoEditActivity.this, "手机号必须为11位数字！", ToastUtils.ToastInfo);
            return;
        }

        // Email is read without any check, so an empty value is saved as is.
        email = et_email.getText().toString();

        if (bean1 == null || bean2 == null || bean3 == null) {
            ToastUtils.showSafeToast(ContextUtils.getAppContext(), "请选择地区！", ToastUtils.ToastInfo);
            return;
        }

        address = et_address_detail.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showSafeToast(ContextUtils.getAppContext(), "详细地址不能为空！", ToastUtils.ToastInfo);
            return;
        }

        // Non-sellers have no visible info or notice fields, so the stored values are sent back
        // unchanged rather than blank ones.
        if (Contant.isSeller) {
            info = et_info.getText().toString();
            notic = et_notic.getText().toString();
        }else {
            info = bean.getInfo();
            notic = bean.getNotice();
        }


        if (TextUtils.isEmpty(filePath)){// no new head picture selected, keep the current logo
            ossPicPath = bean.getLogo();
            showLoading();
            saveData();
        }else {
            showLoading();
            // Uploads the file under "head_pic"; on success the returned object key becomes the
            // logo that is saved. On error the loading state is cleared and saveData is not
            // called.
            OssFilePutHelper.getInstance().putOnePathFile("head_pic", filePath, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String objectKey) {
                    ossPicPath = objectKey;
                    saveData();
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showSafeToast(UserInfoEditActivity.this,
                            "保存失败1："+error, ToastUtils.ToastError);
                    hideLoading();
                }
            });
        }

    }

    private void saveData(){
        // bean1 to bean3 are non-null here because btn_save checks them first. After a successful
        // save, refreshData reloads the profile and its setView hides the loading state.
        HttpUtils.setUserInfo(bean.getUid(), nickName, ossPicPath, sex, bean1.getArea_id(), bean2.getArea_id(),
                bean3.getArea_id(), address, phone, email, info, notic, new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showSafeToast(UserInfoEditActivity.this,
                                "保存成功", ToastUtils.ToastSuccess);
                        refreshData();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.showSafeToast(UserInfoEditActivity.this,
                                "保存失败2："+msg, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
    }


    @Override
    public void onCamera() {
        // The permission result comes back through onRequestPermissionsResult and is routed by
        // request code to doCamera or doSomeError.
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onSelectVideo() {

    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera() {
        // A random name gives each capture its own file under the SD card directory; request code
        // 401 is matched in onActivityResult.
        fileName = UUID.randomUUID() + ".jpg";
        SystemUtil.opSystemCamera(this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError() {
        ToastUtils.showSafeToast(UserInfoEditActivity.this, "系统相机权限获取失败！", ToastUtils.ToastError);
    }


    @Override
    public void onPhoto() {
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onVideo() {

    }


    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto() {
        // Limits the album to a single picture, which the 547 branch of onActivityResult expects.
        PhotoSelectContainer.setMaxSize(1);
        Intent intent = new Intent(UserInfoEditActivity.this, AlbumActivity.class);
        startActivityForResult(intent, 547);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError() {
        ToastUtils.showSafeToast(UserInfoEditActivity.this, "获取SD卡权限失败！", ToastUtils.ToastError);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to PermissionGen is what triggers the @PermissionSuccess and @PermissionFail
        // methods; without it none of them would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and filePath is left as it was.
        if (resultCode == RESULT_OK) {
            // Compresses the captured file at the same path doCamera built. Success sets filePath
            // and previews it in icon_head, and failure only shows a toast. Unlike the album
            // branch, no loading state is shown here.
            if (requestCode == 401) {// 系统相机照片返回
                // 压缩图片
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            //return file path if isSuccess is true, otherwise t has the compress exception message
                            Log.d(TAG, "outfile = " + outfile);
                            filePath = outfile;
                            GlideUtil.getImgByPath(UserInfoEditActivity.this, filePath, icon_head, R.drawable.default_head);
                        } else {
                            ToastUtils.showSafeToast(UserInfoEditActivity.this, "选择图片失败！", ToastUtils.ToastError);
                        }
                    }
                });
            }
            // Compresses every path in PhotoSelectContainer as one batch and accepts the result
            // only if exactly one output file comes back. The loading state is hidden on every
            // outcome.
            if (requestCode == 547) {// 相册选择图片返回
                showLoading();
                // 压缩图片
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(PhotoSelectContainer.getFileList().toArray(new String[PhotoSelectContainer.getFileList().size()])).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                        if (isSuccess) {
                            // The shared selection is emptied only after a successful compression,
                            // so the next album session starts empty.
                            PhotoSelectContainer.clear();
                            //return file path if isSuccess is true, otherwise t has the compress exception message
                            if (outfile.length != 1) {
                                ToastUtils.showSafeToast(UserInfoEditActivity.this, "选择图片失败！", ToastUtils.ToastError);
                            }else {
                                Log.d(TAG, "outfile = " + outfile[0]);
                                filePath = outfile[0];
                                GlideUtil.getImgByPath(UserInfoEditActivity.this, filePath, icon_head, R.drawable.default_head);
                            }
                            hideLoading();

                        } else {
                            ToastUtils.showSafeToast(UserInfoEditActivity.this, "选择图片失败！", ToastUtils.ToastError);
                            hideLoading();
                        }
                    }
                });
            }
        }
    }
}
