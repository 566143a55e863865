/*
 * Builds the seller screen for adding a new product or editing an existing one, then saves it in
 * two stages: the main picture is uploaded to object storage first and the form is posted second.
 * initData reads the optional "bean" extra, and that value picks the mode, pre-fills the fields
 * and decides which save path runs. Pictures come from the camera or the album after a runtime
 * permission grant, are compressed, and only then land in filePath. On save, checkDate fills the
 * shared title, weight, jinPrice, price, unit and content fields that uploadData sends. Save
 * succeeds only once both the picture upload and the post succeed.
 */
package com.weltazo.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.Constants;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.GoodInfoBean;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoClickListener;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.oss.IOssFilePutListener;
import com.evravex.atongmu.commonlibrary.oss.OssFilePutHelper;
import com.evravex.atongmu.commonlibrary.ui.activity.AlbumActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.PhotoViewActivity;
import com.evravex.atongmu.commonlibrary.ui.widget.PickPhotoPopupWindow;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.evravex.atongmu.commonlibrary.utils.Utils;
import com.weltazo.shop.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Butterknife binds the views and click handlers; the three interfaces send photo-popup,
 * photo-list and focus callbacks into this activity.
 */
public class SellerGoodAddActivity extends BaseActivity implements PhotoClickListener, PickPhotoPopupWindow.popClickListener, View.OnFocusChangeListener {
    private static final String TAG = "SellerGoodAddActivity_";
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    @BindView(R.id.tv_op_name)
    TextView tv_op_name;
    @BindView(R.id.layout_add_pic)
    LinearLayout layout_add_pic;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_pic_delete)
    ImageView iv_pic_delete;
    @BindView(R.id.et_good_title)
    EditText et_good_title;
    @BindView(R.id.iv_title_clear)
    ImageView iv_title_clear;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_good_unit)
    EditText et_good_unit;
    @BindView(R.id.iv_unit_clear)
    ImageView iv_unit_clear;
    @BindView(R.id.et_good_jin)
    EditText et_good_jin;
    @BindView(R.id.et_good_liang)
    EditText et_good_liang;
    @BindView(R.id.tv_good_jin_price)
    TextView tv_good_jin_price;
    @BindView(R.id.et_good_price)
    EditText et_good_price;
    @BindView(R.id.iv_price_clear)
    ImageView iv_price_clear;
    @BindView(R.id.et_good_comment)
    EditText et_good_comment;
    @BindView(R.id.iv_comment_clear)
    ImageView iv_comment_clear;

    @BindView(R.id.bt_save)
    Button bt_save;
    
    /**
     * Null means add mode and non-null means edit mode; this field picks bt_save or bt_save_edit
     * and decides whether uploadData sends a product id.
     */
    GoodInfoBean bean;
    /**
     * Taken from the intent extra and passed unchanged to HttpUtils.addGoods; it is never read
     * anywhere else here.
     */
    String parentID = "";

    /**
     * No integer digit is required, so 12.0 prints as "12.00" but 0.5 prints as ".50".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_good_add;
    }

    /**
     * Every field that has a clear icon registers this activity as its focus listener, so
     * onFocusChange can show or hide that icon. The address comes from the shared user bean and is
     * shown only; uploadData does not send it.
     */
    @Override
    protected void initView() {
        et_good_title.setOnFocusChangeListener(this);
        et_good_unit.setOnFocusChangeListener(this);
        et_good_price.setOnFocusChangeListener(this);
        et_good_comment.setOnFocusChangeListener(this);
        tv_address.setText(Contant.userBean.getAddress());
    }
    /**
     * Recomputes the per-jin price shown under the weight, as total price divided by the weight.
     * The weight is built by joining the jin and liang texts with a dot, and any empty field
     * counts as "0".
     */
    private void changeZongjia() {
        Log.d("changeZongjia","changeZongjia");
        String jin = et_good_jin.getText().toString();
        if (TextUtils.isEmpty(jin)) {
            jin = "0";
        }
        String liang = et_good_liang.getText().toString();
        if (TextUtils.isEmpty(liang)) {
            liang = "0";
        }
        String psum = et_good_price.getText().toString();
        if (TextUtils.isEmpty(psum)) {
            psum = "0";
        }
        try {
            // Example: jin "2", liang "5" and price "30" give weight "2.5", so 30 / 2.5 = 12 and
            // the label shows "12.00".
            String sum = jin+"."+liang;
            Log.d("changeZongjia","weight:"+sum);
            Log.d("changeZongjia","ftotalPrice:"+psum);
            float ftotalPrice = Float.parseFloat(sum);
            float fjin = Float.parseFloat(psum);

            // Floating-point division does not throw on a zero weight, so a zero weight never
            // reaches the catch below.
            float price = fjin/ftotalPrice;
            tv_good_jin_price.setText(decimalFormat.format(price));
        }catch (Exception e){
            tv_good_jin_price.setText("0");
        }
    }
    @Override
    protected void initData() {
        // The watchers are registered only after the edit-mode pre-fill, so the setText calls
        // below do not fire changeZongjia.
        Intent intent = getIntent();
        bean = (GoodInfoBean) intent.getSerializableExtra("bean");
        parentID = intent.getStringExtra("parentID");

        Log.d(TAG,"bean = "+bean);
        if(bean == null){
            //新增商品
            tv_op_name.setText("新增商品");
            layout_add_pic.setVisibility(View.VISIBLE);
            iv_pic_delete.setVisibility(View.INVISIBLE);
        }else{
            //编辑商品
            tv_op_name.setText("编辑商品");
            iv_pic.setVisibility(View.VISIBLE);
            // Edit mode shows the stored picture by putting the fixed image host in front of the
            // bean's image path.
            Glide.with(this).load("http://shop-pics.example"+bean.getImg()).apply(GlideOption.getPHOption()).into(iv_pic);
            layout_add_pic.setVisibility(View.INVISIBLE);
            iv_pic_delete.setVisibility(View.VISIBLE);

            et_good_title.setText(bean.getName());
            et_good_unit.setText(bean.getUnit());
            // The stored weight is split back into the separate jin and liang fields that
            // checkDate later joins again.
            et_good_jin.setText(""+Utils.getJin(bean.getWeight()));
            et_good_liang.setText(""+Utils.getLiang(bean.getWeight()));
            // The stored per-jin price is shown as saved. It is recomputed only after the user
            // edits jin, liang or price.
            tv_good_jin_price.setText(bean.getWeight_price());
            et_good_price.setText(bean.getSell_price());
            et_good_comment.setText(bean.getContent());
        }
        // An emptied jin field counts as 0 jin, a weight that may still be saved, so the per-jin
        // price follows it. The other two watchers ignore empty text: checkDate refuses an empty
        // liang or price.
        et_good_jin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                changeZongjia();
            }
        });
        et_good_liang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    changeZongjia();
                }
            }
        });
        et_good_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    changeZongjia();
                }
            }
        });
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_good_title:
                if(hasFocus){
                    iv_title_clear.setVisibility(View.VISIBLE);
                }else{
                    iv_title_clear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_good_unit:
                if(hasFocus){
                    iv_unit_clear.setVisibility(View.VISIBLE);
                }else{
                    iv_unit_clear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_good_price:
                if(hasFocus){
                    iv_price_clear.setVisibility(View.VISIBLE);
                }else{
                    iv_price_clear.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.et_good_comment:
                if(hasFocus){
                    iv_comment_clear.setVisibility(View.VISIBLE);
                }else{
                    iv_comment_clear.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.iv_title_clear,R.id.iv_unit_clear,R.id.iv_price_clear,R.id.iv_comment_clear})
    public void clearEdit(View v){
        switch (v.getId()) {
            case R.id.iv_title_clear:
                et_good_title.setText("");
                break;
            case R.id.iv_unit_clear:
                et_good_unit.setText("");
                break;
            case R.id.iv_price_clear:
                et_good_price.setText("");
                // The price watcher skips empty text, so the per-jin label is blanked here by
                // hand; otherwise it would keep the value from the old price.
                tv_good_jin_price.setText("");
                break;
            case R.id.iv_comment_clear:
                et_good_comment.setText("");
                break;
        }
    }

    @OnClick({R.id.bt_save,R.id.iv_pic_delete,R.id.layout_add_pic,R.id.layout_return})
    public void viewOnclick(View v){
        switch (v.getId()) {
            case R.id.bt_save:
                if (bean == null) {
                    bt_save();
                }else{
                    bt_save_edit();
                }
                break;
            case R.id.iv_pic_delete:
                // The picture state changes only when the user confirms; cancel leaves everything
                // as it was.
                ConfirmDialogUtil.alertDialog(this,"提示","确定要删除主图么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        layout_add_pic.setVisibility(View.VISIBLE);
                        iv_pic_delete.setVisibility(View.INVISIBLE);
                        // Emptying filePath makes bt_save refuse to save until a new picture is
                        // chosen.
                        fileName = "";
                        filePath = "";
                        iv_pic.setVisibility(View.INVISIBLE);
                        if(bean!=null){
                            // Clearing the stored image in edit mode makes bt_save_edit demand a
                            // new picture instead of reusing the old one.
                            bean.setImg("");
                        }
                        dialog.dismiss();
                    }
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.layout_add_pic:
                PickPhotoPopupWindow.getInstance().show(mRootView, false, this);
                break;
            case R.id.layout_return:
                finish();
                break;
        }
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
        //照片展示跳转
        PhotoViewActivity.startActivity(this, new ArrayList<String>(), position - 1, 0, null);
    }

    @Override
    public void onCamera() {
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_CAMERA_CODE)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onSelectVideo() {
    }

    /**
     * Name of the camera target file. doCamera sets it and onActivityResult reads it, so both
     * calls build the same path.
     */
    private String fileName = "";
    /**
     * Local path of the compressed picture that is waiting to upload. It is empty when no new
     * picture has been chosen.
     */
    private String filePath = "";
    /**
     * Storage object id returned by the upload, or in edit mode the stored image path; uploadData
     * sends it.
     */
    private String ossPicPath = "";

    @PermissionSuccess(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doCamera(){
        fileName = UUID.randomUUID()+".jpg";
        SystemUtil.opSystemCamera(SellerGoodAddActivity.this, SDCardUtil.getInstance().getFilePath() + fileName, 401);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_CAMERA_CODE)
    public void doSomeError(){
        ToastUtils.showSafeToast(this,"系统相机权限获取失败！",ToastUtils.ToastError);
    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onPhoto() {
        PermissionGen.with(this)
                .addRequestCode(Constants.PERMISSION_PHOTO_CODE)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhoto() {
        PhotoSelectContainer.setMaxSize(1);
        startActivityForResult(new Intent(SellerGoodAddActivity.this, AlbumActivity.class), 547);
    }

    @PermissionFail(requestCode = Constants.PERMISSION_PHOTO_CODE)
    public void doPhotoError(){
        ToastUtils.showSafeToast(this,"获取SD卡权限失败！",ToastUtils.ToastError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 401){//相机拍摄照片，压缩后显示
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // Compresses the file the camera wrote at the path that doCamera built from
                // fileName.
                Tiny.getInstance().source(SDCardUtil.getInstance().getFilePath() + fileName).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if(isSuccess){
                            Log.d("SellerGoodAddActivity_","outfile = "+outfile);
                            filePath = outfile;
                            iv_pic.setVisibility(View.VISIBLE);
                            Glide.with(SellerGoodAddActivity.this).load(filePath).apply(GlideOption.getPHOption()).into(iv_pic);
                            layout_add_pic.setVisibility(View.INVISIBLE);
                            iv_pic_delete.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showSafeToast(SellerGoodAddActivity.this,"选择图片失败！",ToastUtils.ToastError);
                        }
                    }
                });
            } if(requestCode == 547){//系统相册中选取图片返回
                // Loading is shown before the batch compression starts, and both outcomes of the
                // callback hide it again.
                showLoading();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The album leaves its picks in the shared PhotoSelectContainer, which is turned
                // into an array here for batch compression.
                String[] stringArray = PhotoSelectContainer.getFileList().toArray(new String[PhotoSelectContainer.getFileList().size()]);
                // 执行压缩
                Tiny.getInstance().source(stringArray).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                        if(isSuccess){
                            // The container is cleared only on success, so selections do not carry
                            // over into the next album visit.
                            PhotoSelectContainer.clear();
                            // Anything other than exactly one compressed file is treated as a
                            // failure and leaves filePath unchanged.
                            if(outfiles.length == 1){
                                Log.d("SellerGoodAddActivity_","outfile = "+outfiles[0]);
                                filePath = outfiles[0];
                                iv_pic.setVisibility(View.VISIBLE);
                                Glide.with(SellerGoodAddActivity.this).load(outfiles[0]).apply(GlideOption.getPHOption()).into(iv_pic);
                                layout_add_pic.setVisibility(View.INVISIBLE);
                                iv_pic_delete.setVisibility(View.VISIBLE);
                            }else{
                                ToastUtils.showSafeToast(SellerGoodAddActivity.this,"选择图片失败！",ToastUtils.ToastError);
                            }
                            SellerGoodAddActivity.this.hideLoading();
                        }else{
                            ToastUtils.showSafeToast(SellerGoodAddActivity.this,"选择图片失败！",ToastUtils.ToastError);
                            SellerGoodAddActivity.this.hideLoading();
                        }
                    }
                });
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * checkDate fills these fields and uploadData reads them, so a save must always validate
     * first.
     */
    String title,weight,jinPrice,price,content,unit;
    /**
     * Checks the fields in screen order and stops with a toast at the first failure. Title must be
     * 1 to 20 characters and unit non-empty. Liang must parse as an integer from 0 to 9, the
     * joined weight must be above 0, price non-empty, and description at most 30 characters.
     */
    private boolean checkDate(){
        title = et_good_title.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showSafeToast(this,"商品名称不能为空！",ToastUtils.ToastInfo);
            return false;
        }
        if(title.length() > 20){
            ToastUtils.showSafeToast(this,"商品名称不能大于20个字符！",ToastUtils.ToastInfo);
            return false;
        }
        unit = et_good_unit.getText().toString();
        if(TextUtils.isEmpty(unit)){
            ToastUtils.showSafeToast(this,"商品规格不能为空！",ToastUtils.ToastInfo);
            return false;
        }
        try {
            // An empty liang fails to parse here, so it shows the must-be-a-number toast rather
            // than the range toast.
            int liang = Integer.parseInt(et_good_liang.getText().toString());
            if(liang<0 || liang>9){
                ToastUtils.showSafeToast(this,"商品重量 两 最多为9两！",ToastUtils.ToastInfo);
                return false;
            }
        }catch (Exception e){
            ToastUtils.showSafeToast(this,"商品重量 两 必须为数字！",ToastUtils.ToastInfo);
            return false;
        }
        // Example: jin "" and liang "5" give ".5", which parses to 0.5 and passes. Jin "0" and
        // liang "0" give 0.0 and are refused.
        weight = et_good_jin.getText().toString()+"."+et_good_liang.getText().toString();
        try {
            float fmoney = Float.parseFloat(weight);
            if(fmoney <= 0){
                ToastUtils.showSafeToast(this,"商品重量不可为0！",ToastUtils.ToastInfo);
                return false;
            }
        }catch (Exception e){
            ToastUtils.showSafeToast(this,"商品重量只能为数字！",ToastUtils.ToastInfo);
            return false;
        }
        // The per-jin price is taken as the label shows it, with no further check, so it can be
        // empty after the price was cleared.
        jinPrice = tv_good_jin_price.getText().toString();
        
        price = et_good_price.getText().toString();
        if(TextUtils.isEmpty(price)){
            ToastUtils.showSafeToast(this,"商品价格不能为空！",ToastUtils.ToastInfo);
            return false;
        }
        //补充描述
        content = et_good_comment.getText().toString();
        if(content.length()>30){
            ToastUtils.showSafeToast(this,"补充描述不能大于30个字符！",ToastUtils.ToastInfo);
            return false;
        }
        return true;
    }

    /**
     * True when bt_save_edit has a newly chosen local picture to upload, false when it reuses the
     * stored image.
     */
    boolean isEditPic = false;
    /**
     * Add mode requires a new picture. Upload and post run in a chain: uploadData runs only from
     * the upload success callback, which also supplies ossPicPath.
     */
    public void bt_save() {
        if(!checkDate()){
            return;
        }
        if(TextUtils.isEmpty(filePath)){
            ToastUtils.showSafeToast(this,"请选择商品主图！",ToastUtils.ToastInfo);
            return;
        }
        showLoading();
        // Loading stays on across both stages. Each failure path hides it, and uploadData hides it
        // when it finishes.
        OssFilePutHelper.getInstance().putOnePathFile("good_pic", filePath, new IOssFilePutListener() {
            @Override
            public void onPutFileSuccess(String objectID) {
                ossPicPath = objectID;
                uploadData();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showSafeToast(SellerGoodAddActivity.this,"保存失败1："+msg,ToastUtils.ToastError);
                SellerGoodAddActivity.this.hideLoading();
            }
        });
    }

    /**
     * Edit mode validates the form the same way, then either uploads a replacement picture or
     * keeps the stored one before posting.
     */
    public void bt_save_edit() {
        if(!checkDate()){
            return;
        }
        // The save is refused only when the stored image was deleted and no new picture has been
        // chosen.
        if(TextUtils.isEmpty(bean.getImg()) && TextUtils.isEmpty(filePath)){
            ToastUtils.showSafeToast(this,"请选择商品主图！",ToastUtils.ToastInfo);
            return;
        }
        if(TextUtils.isEmpty(filePath)){
            isEditPic = false;
        }else{
            isEditPic = true;
        }
        showLoading();
        if(isEditPic){
            OssFilePutHelper.getInstance().putOnePathFile("good_pic", filePath, new IOssFilePutListener() {
                @Override
                public void onPutFileSuccess(String objectID) {
                    ossPicPath = objectID;
                    uploadData();
                }
                @Override
                public void onError(String msg) {
                    ToastUtils.showSafeToast(SellerGoodAddActivity.this,"保存失败1："+msg,ToastUtils.ToastError);
                    SellerGoodAddActivity.this.hideLoading();
                }
            });
        }else{
            // With no new picture, the stored image path is sent back unchanged and no upload
            // happens.
            ossPicPath = bean.getImg();
            uploadData();
        }
    }

    /**
     * Posts the validated fields along with the picture id. Add mode sends an empty product id and
     * edit mode sends the bean's id.
     */
    private void uploadData(){
        HttpUtils.addGoods(Contant.userBean.getUid(), bean==null?"":bean.getId(), parentID,unit, title,ossPicPath, content,"1",weight,
                jinPrice,price,new DataRequestListener<String>() {
            @Override
            public void onSuccess(String resultString) {
                ToastUtils.showSafeToast(SellerGoodAddActivity.this,"保存成功！",ToastUtils.ToastSuccess);
                SellerGoodAddActivity.this.hideLoading();

                Intent intent = new Intent();
                intent.putExtra("result", resultString);
                // On success the caller gets result code 110, with the server response under the
                // "result" extra, before the screen closes.
                setResult(110, intent);
                SellerGoodAddActivity.this.finish();
            }
            @Override
            public void onFailed(String msg) {
                ToastUtils.showSafeToast(SellerGoodAddActivity.this,"保存失败："+msg,ToastUtils.ToastError);
                SellerGoodAddActivity.this.hideLoading();
            }
        });
    }
}
