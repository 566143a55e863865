/*
 * Runs the home screen shown after login: a four-page ViewPager with a tab indicator for shop,
 * messages, orders and profile, plus a self-update flow. initData requests storage and camera
 * permissions, creates the download folder, and starts background work, including a
 * DownLoadAPKUtil that is given handler. A what-1 message stores the package URL and shows an
 * upgrade dialog. Confirming downloads the package on a worker thread, updates the install dialog
 * with progress, checks the archive's package name and signatures against this app, then launches
 * the system installer and kills the process. ChangeUserInfo bus events refresh the user shown by
 * three of the pages.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.evravex.atongmu.commonlibrary.bean.UpdataVersion;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.ChangeUserInfo;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.DownLoadManager;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.evravex.atongmu.commonlibrary.ui.widget.InstallDialog;
import com.evravex.atongmu.commonlibrary.ui.widget.UpGradeDialog;
import com.evravex.atongmu.commonlibrary.ui.widget.ViewPagerIndicator;
import com.evravex.atongmu.commonlibrary.utils.DownLoadAPKUtil;
import com.evravex.atongmu.commonlibrary.utils.DownStartImgThread;
import com.evravex.atongmu.commonlibrary.utils.SPUtil;
import com.evravex.atongmu.commonlibrary.utils.StatusBarUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.fragment.MessageFragment;
import com.weltazo.shop.fragment.MineFragmentSeller;
import com.weltazo.shop.fragment.OrderFragment;
import com.weltazo.shop.fragment.ShopFragment;
import com.weltazo.shop.fragment.UserInfoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MainActivity extends BaseActivity implements IBusReceiver {
    private static final String TAG = "MainActivity_";
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;
    /**
     * Declared as UserInfoFragment so receiveMessage can call showUser; the shop, order and seller
     * profile pages assigned to them must therefore be of that type.
     */
    UserInfoFragment f1, f4, f5;//店铺 订单 我的
    MessageFragment f3;//消息
    private UpdataVersion upversion;
    private InstallDialog installDialog;
    /**
     * Written by the download thread and then passed to installApk.
     */
    private File file;
    /**
     * Codes as used here: 0 means no new version; 1 means an update is available, carrying an
     * UpdataVersion; DownLoadManager.PROGRESS carries the download progress as an Integer; 4 means
     * the download failed and is sent by downLoadApk.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created during field initialisation on the main thread, so these
            // cases run there even when the download thread sends the message.
            switch (msg.what) {
                case 0:
                    SPUtil.getInstance().put(SPUtil.isHaveNewVersion, false);
                    break;
                case 1:
                    upversion = (UpdataVersion) msg.obj;
                    SPUtil.getInstance().put(SPUtil.isHaveNewVersion, true);
                    SPUtil.getInstance().put(SPUtil.apkUrl, upversion.getUrl());
                    showUpdataDownDialog();
                    break;
                case 2:
                    break;
                case DownLoadManager.PROGRESS:
                    int progress = (int) msg.obj;
                    // installDialog is created in onConfirm before the download starts, so it
                    // exists when progress messages arrive.
                    installDialog.updateView(progress);
                    break;
                case 4:
                    ToastUtils.showSafeToast(MainActivity.this, "下载新版本失败", ToastUtils.ToastError);
                    installDialog.dismiss();
                    break;
                case 5:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Used only to delay the process kill after the installer has been launched.
     */
    Handler handlerInstall = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);//沉浸式（全透明）
        BusManagerUtils.register(this);
        mIndicator.setTitles(new String[]{"店铺", "消息", "订单", "我的"});
        mIndicator.setVisibleChildCount(4);
        List<Fragment> fragmentList = new ArrayList<>();
        f1 = new ShopFragment();
        f3 = new MessageFragment();
        f4 = new OrderFragment();
        f5 = new MineFragmentSeller();
        fragmentList.add(f1);
        fragmentList.add(f3);
        fragmentList.add(f4);
        fragmentList.add(f5);
        // The adapter hands back the same fragment instances on every call, which keeps f1, f4 and
        // f5 valid for receiveMessage.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit of 4 with four pages keeps every page created alongside the visible one.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setViewPager(mViewPager);

        getTypes();
    }

    private void getTypes() {
        HttpUtils.getCategoryList(new DataRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                // The shared list is cleared and refilled only on success, so it holds just the
                // latest categories; on failure the earlier contents stay and the error is only
                // logged.
                Contant.types.clear();
                Contant.types.addAll(categoryBeans);
            }

            @Override
            public void onFailed(String s) {
                Log.d(TAG, "getCategoryList error :" + s);
            }
        });
    }

    @Override
    protected void initData() {
        // The permission request is asynchronous, so the steps below run before the user has
        // answered it.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 1);
        createFolder();
        new DownStartImgThread().start();
        new DownLoadAPKUtil(handler);
    }

    public void createFolder() {
        // mkdir creates only this one directory under external storage, and its boolean result is
        // not checked.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "AtogmuApk");
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private UpGradeDialog upGradeDialog;

    // 升级弹框
    private void showUpdataDownDialog() {
        // Confirm swaps the upgrade dialog for an install dialog and starts the download; cancel
        // only closes the dialog.
        upGradeDialog = new UpGradeDialog(MainActivity.this, upversion, new UpGradeDialog.GoUpGrideDialog() {
            @Override
            public void onConfirm() {
                upGradeDialog.dismiss();
                installDialog = new InstallDialog(MainActivity.this);
                installDialog.show();
                downLoadApk();
            }

            @Override
            public void onCancel() {
                upGradeDialog.dismiss();
            }
        });
        upGradeDialog.show();
    }

    /**
     * 下载最新安装包
     */
    private void downLoadApk() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs off the main thread because the download blocks. Any exception,
                    // including a signature mismatch, ends in a what-4 message that shows an error
                    // and closes the install dialog.
                    file = DownLoadManager.getFileFromServerBar(upversion.getUrl(), handler, getApplicationContext());
                    // A package that fails the check is deleted and never handed to the installer.
                    if (!matchesAppSignature(file)) {
                        file.delete();
                        throw new SecurityException("Update package signature does not match");
                    }
                    installApk(file);// 安装apk文件
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * Accepts the archive only if it parses, carries at least one signature and has this app's
     * package name, and if its signature set equals the installed app's set. Comparing HashSets
     * ignores order and duplicates: an archive signed with the same single key passes, while one
     * with an extra or a different key fails.
     */
    private boolean matchesAppSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be read, the archive is rejected.
            return false;
        }
    }

    // 安装apk
    // 根据android版本做适配
    private void installApk(File pFile) {
        // 安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, file URIs cannot be shared with other apps. A FileProvider content URI
        // under packageName + ".provider" is used instead, and read access is granted; older
        // versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(pFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);//触发安装
        // installApk runs on the download thread; handlerInstall belongs to the main thread and
        // kills this process there 500 ms after the installer starts.
        handlerInstall.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500);
    }

    /**
     * Time of the last Back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0L;

    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back within 2000 ms of the recorded press finishes the activity. For example,
            // presses at t=10000 and t=11500 exit, while presses at t=10000 and t=12500 show the
            // toast again and record 12500.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showSafeToast(MainActivity.this, "再点一次退出系统", ToastUtils.ToastInfo);
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes Back in both branches, so the default Back handling never
            // runs here.
            return true;
        }

        return super.onKeyDown(keycode, event);
    }

    @Subscribe
    public void receiveMessage(ChangeUserInfo userInfo) {
        if (null != f1) {
            f1.showUser(Contant.userInfoBean);
        }
        if (null != f4) {
            f4.showUser(Contant.userInfoBean);
        }
        if (null != f5) {
            f5.showUser(Contant.userInfoBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no bus event reaches the activity while it is
        // being destroyed.
        BusManagerUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String broadCastFlag) {
        return null;
    }
}
