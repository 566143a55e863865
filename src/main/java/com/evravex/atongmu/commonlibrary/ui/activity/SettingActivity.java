/*
 * Each public layout_* method and changePwd handles one row of the settings screen; they share no
 * state except the two text views. initView fills the version label from the package manager and
 * shows the cache size, which layout_cache recomputes after deleting. Password, cleanup and update
 * work goes through HttpUtils, ConfirmDialogUtil, LitePal and DownLoadAPKUtil, and their callbacks
 * only show toasts or dialogs.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.UpdataVersion;
import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.ui.widget.UpGradeDialog;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.DownLoadAPKUtil;
import com.evravex.atongmu.commonlibrary.utils.FileDeleteUtil;
import com.evravex.atongmu.commonlibrary.utils.FileSizeUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;

import org.litepal.LitePal;

import java.io.File;

/**
 * 设置: 修改登录密码, 缓存大小与清除, 清空聊天记录, 检查更新, 关于、协议、隐私、公司页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Base address that ends in the action parameter; openPage appends a page name to it.
     */
    private static final String PAGES = "http://api.service.example/index.php?controller=site&action=";

    TextView settingCacheSize;
    TextView setting_version;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        try {
            // A versionName of 1.2.0 shows as V1.2.0; an unknown package leaves the label blank.
            setting_version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            setting_version.setText("");
        }
        showCacheSize();
    }

    @Override
    protected void initData() {
    }

    private void showCacheSize() {
        // Passes the byte total to FileSizeUtil.FormetFileSize for display.
        settingCacheSize.setText(FileSizeUtil.FormetFileSize(size(getCacheDir())));
    }

    /**
     * Recurses through directories. listFiles is null for a plain file, so its length counts,
     * while an empty directory counts 0. A cache holding a 2000-byte file and a folder with 500
     * bytes totals 2500.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    public void layout_return(View view) {
        finish();
    }

    public void changePwd() {
        final View form = View.inflate(this, R.layout.dialog_change_pwd, null);
        new AlertDialog.Builder(this)
                .setTitle("修改登录密码")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are read as typed when 确定 is pressed and sent with the mobile
                        // number from Contant.userInfoBean. The reply only produces a toast.
                        String oldPwd = ((EditText) form.findViewById(R.id.et_old_pwd)).getText().toString();
                        String newPwd = ((EditText) form.findViewById(R.id.et_new_pwd)).getText().toString();
                        HttpUtils.updateLoginPassword(Contant.userInfoBean.getMobile(), oldPwd, newPwd, new DataRequestListener<String>() {
                            @Override
                            public void onSuccess(String result) {
                                ToastUtils.showSafeToast(SettingActivity.this, "密码修改成功", ToastUtils.ToastSuccess);
                            }

                            @Override
                            public void onFailed(String message) {
                                ToastUtils.showSafeToast(SettingActivity.this, "密码修改失败：" + message, ToastUtils.ToastError);
                            }
                        });
                    }
                })
                .show();
    }

    public void layout_cache() {
        ConfirmDialogUtil.alertDialog(this, "提示", "确定要清除缓存么？", new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(AlertDialog dialog) {
                // Deletes each child, but the cache directory itself stays. listFiles returns null
                // when the directory cannot be read.
                File[] children = getCacheDir().listFiles();
                if (children != null) {
                    for (File child : children) {
                        FileDeleteUtil.delete(child.getPath());
                    }
                }
                showCacheSize();
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    public void layout_clear_im() {
        ConfirmDialogUtil.alertDialog(this, "提示", "确定要清空聊天记录么？", new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(AlertDialog dialog) {
                // Fully qualified because android.os.Message is imported. Both the messages and
                // the message list rows are removed.
                LitePal.deleteAll(com.evravex.atongmu.commonlibrary.bean.chart.Message.class);
                LitePal.deleteAll(MessageListBean.class);
                ToastUtils.showSafeToast(SettingActivity.this, "聊天记录已清空", ToastUtils.ToastSuccess);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /** The main screen's version check; a newer version is downloaded by the system's browser. */
    public void layout_update() {
        // A main-looper handler lets handleMessage show toasts and dialogs.
        new DownLoadAPKUtil(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // what 0 means no newer version; otherwise msg.obj must be an UpdataVersion.
                if (msg.what == 0) {
                    ToastUtils.showSafeToast(SettingActivity.this, "当前已是最新版本", ToastUtils.ToastInfo);
                    return;
                }
                final UpdataVersion version = (UpdataVersion) msg.obj;
                // A one-element array lets the callback reach the dialog that is still being
                // constructed, which a plain final local cannot do.
                final UpGradeDialog[] dialog = new UpGradeDialog[1];
                dialog[0] = new UpGradeDialog(SettingActivity.this, version, new UpGradeDialog.GoUpGrideDialog() {
                    @Override
                    public void onConfirm() {
                        dialog[0].dismiss();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }

                    @Override
                    public void onCancel() {
                        dialog[0].dismiss();
                    }
                });
                dialog[0].show();
            }
        });
    }

    public void layout_about() {
        openPage("关于我们", "about");
    }

    public void layout_agree() {
        openPage("用户协议", "xieyi");
    }

    public void layout_yinsi() {
        openPage("用户隐私协议", "yinsi");
    }

    public void layout_company() {
        openPage("公司介绍", "company");
    }

    /**
     * The action becomes the last part of the url, for example about; title and url go to
     * WebViewActivity as extras.
     */
    private void openPage(String title, String action) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", PAGES + action);
        startActivity(intent);
    }
}
