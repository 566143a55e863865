/*
 * Shows a launch screen that restores a saved login, starts the message service and then routes
 * onward. initView makes the whole decision: it loads an optional background image, keeps the
 * stored user only when it is valid, starts the service, and then either opens the guide on first
 * use or schedules a countdown. Both the countdown task and the skip click cancel the shared timer
 * and call jumpActivity, which picks the login or main screen from the static user set in
 * initView.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.utils.BitmapUtils;
import com.evravex.atongmu.commonlibrary.utils.PreferencesUtils;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.kymjs.chat.chat.service.MessageService;
import org.litepal.LitePal;

public class SplashActivity  extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "SplashActivity_";
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_splash_bg)
    ImageView iv_splash_bg;

    private Intent intentService;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 设置默认显示的倒计时s数
     */
    private int duration = 3;
    /**
     * 定时器
     */
    Timer timer = new Timer();

    /**
     * 每隔1s，时间-1
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The task runs on the timer's background thread, so the countdown text and the screen
            // change are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Counting down from 3, the tick at 1 s shows 2 and the tick at 2 s shows 1,
                    // which is below 2, so the automatic jump comes about two seconds after
                    // scheduling.
                    duration--;
                    mTvTime.setText(duration + "");
                    if (duration < 2) {
                        // 不取消定时器，定时器中的程序会一直执行
                        timer.cancel();
                        //定时器执行完,执行跳过操作
                        jumpActivity();
                    }
                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //解决安卓8.0的BUG
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Reads the internal Window attribute set and calls ActivityInfo's non-public static
     * isTranslucentOrFloating through reflection; any exception is printed and the result stays
     * false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void initView() {
        // An image at startimg/1.png under the SD card path replaces the layout background; if it
        // cannot be loaded, the layout default stays.
        Bitmap bit = BitmapUtils.getBitMap(SDCardUtil.getInstance().getFilePath()+"startimg/1.png");
        if(bit!=null){
            iv_splash_bg.setImageBitmap(bit);
        }
        List<UserBean> listUserBean = LitePal.findAll(UserBean.class);
        List<UserInfoBean> listInfoUserBean = LitePal.findAll(UserInfoBean.class);
        Log.d(TAG, "listUserBean.size() = "+listUserBean.size());
        Log.d(TAG, "listInfoUserBean.size() = "+listInfoUserBean.size());
        // A session is restored only when each table holds exactly one row; zero rows or
        // duplicates clear both static fields and delete all rows, so both tables end empty.
        if(listUserBean.size()==1 && listInfoUserBean.size()==1){
            Contant.userBean = listUserBean.get(0);
            Log.d(TAG, "userBean = "+Contant.userBean.toString());
            Contant.userInfoBean = listInfoUserBean.get(0);
            // Login time is in milliseconds and expire is scaled from seconds: a login at
            // 1,000,000 with expire 3600 stays valid until 4,600,000.
            if(new Date().getTime()>Contant.userBean.getLoginTime()+Contant.userBean.getExpire()*1000){
                Contant.userBean = null;
                Contant.userInfoBean = null;
                LitePal.deleteAll(UserBean.class);
                LitePal.deleteAll(UserInfoBean.class);
                ToastUtils.showSafeToast(SplashActivity.this, "登陆已过期", ToastUtils.ToastError);
            }
            Log.d(TAG, "listUserBean = "+Contant.userBean);
        }else{
            Contant.userBean = null;
            if(listUserBean.size()>0) {
                LitePal.deleteAll(UserBean.class);
            }
            Contant.userInfoBean = null;
            if(listInfoUserBean.size()>0) {
                LitePal.deleteAll(UserInfoBean.class);
            }
        }
        startService();
        // isFirst defaults to true when it was never stored, so a fresh install goes to the guide
        // and no countdown is scheduled; nothing here writes it.
        if (!PreferencesUtils.getBoolean(SplashActivity.this, "isFirst", true)) { //是不是第一次使用app
            //直接进入
            timer.schedule(task, 1000, 1000);
        }else {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
        }
    }
    private void jumpActivity(){
        if(Contant.userBean==null) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }else{
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * 跳过
     * @param v
     */
    @Override
    @OnClick(R.id.ll_time)
    public void onClick(View v) {
        // Cancelling stops further countdown ticks before the manual jump is made.
        timer.cancel();
        jumpActivity();
    }
    private void startService(){
        Log.d("MessageService_", "startService");
        //开启服务
        intentService = new Intent(this, MessageService.class);
        startService(intentService);
    }

    @Override
    protected void initData() {
    }

    /** A screen left before its countdown ends opens nothing: its timer stops with it. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

}
