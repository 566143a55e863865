/*
 * Base for activities: onCreate sets the subclass layout, binds views with ButterKnife, builds a
 * cancellable spinning KProgressHUD, registers with ActivityControl, makes the status bar
 * translucent, and then calls initView and initData in that order. Subclasses supply the three
 * abstract hooks. showLoading and hideLoading drive the shared HUD, and onDestroy hides it and
 * removes the activity from ActivityControl. The base context is passed through LanguageUtil
 * before the activity attaches to it.
 */
package com.evravex.atongmu.commonlibrary.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.utils.ActivityControl;
import com.evravex.atongmu.commonlibrary.utils.LanguageUtil;
import com.evravex.atongmu.commonlibrary.utils.StatusBarUtil;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 or less skips setContentView, so a subclass can set its own content;
        // ButterKnife still binds afterwards.
        if (setLayoutId() > 0) {
            setContentView(setLayoutId());
        }
        ButterKnife.bind(this);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
        ActivityControl.addActivity(this);
        setStatusTran();
        // initView runs before initData, so views are already bound when data loading starts.
        initView();
        initData();
    }

    //前台显示加载框
    public void showLoading() {
        if(null!=hud){
            hud.show();
        }
    }

    //隐藏加载框
    public void hideLoading() {
        if(null!=hud && hud.isShowing()){
            hud.dismiss();
        }
    }

    /** 初始化View */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /** 从layout里面获取ID*/
    protected abstract int setLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        newBase = LanguageUtil.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    /** 设置状态栏透明*/
    private void setStatusTran() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 不支持深色状态栏字体时使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the HUD before super.onDestroy keeps the dialog from outliving its window.
        hideLoading();
        ActivityControl.removeActivity(this);
        super.onDestroy();
    }
}
