/*
 * Runs the phone-number login screen. The user enters a mobile number, asks for a verification
 * code and signs in with that code, but only once the agreement checkbox is ticked. The agreement
 * state is kept both in the checkbox's selected flag and in the "isAgress" preference, and every
 * toggle writes both so that initData can restore the tick later. A sign-in chains userToken and
 * then getUserInfo; only after both succeed are the beans saved, published through Contant, and
 * MainActivity started in place of this screen. A TimeCount created in initView locks the code
 * button for sixty seconds after each request and is cancelled in onDestroy.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;
import com.evravex.atongmu.commonlibrary.ui.dialog.UserAgreeDialog;
import com.evravex.atongmu.commonlibrary.utils.PreferencesUtils;
import com.evravex.atongmu.commonlibrary.utils.SPUtil;
import com.evravex.atongmu.commonlibrary.utils.StringUtils;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;

import java.util.Date;

public class LoginActivity extends BaseActivity implements IBusReceiver {

    private static final String TAG = "zp";
    @BindView(R.id.et_login_username)
    EditText et_login_username;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;  //验证码
    @BindView(R.id.btn_get_vertificode)
    Button btn_get_vertificode;
    @BindView(R.id.btn_login_confirm)
    Button btn_login_confirm;
    @BindView(R.id.login_check_agree)
    ImageView login_check_agree;
    @BindView(R.id.tv_login_readed)
    TextView tv_login_readed;
    @BindView(R.id.tv_user_agree)
    TextView tv_user_agree;
    /**
     * Created once in initView and restarted on each code request; onDestroy cancels it so no tick
     * fires after the activity is destroyed.
     */
    private TimeCount time;

    /**
     * Bound to both the checkbox image and the "have read" label, so a tap on either flips the
     * selection. Each branch also stores the new value under "isAgress", which initData reads
     * back, so the view and the stored flag stay in step.
     */
    @OnClick({R.id.login_check_agree, R.id.tv_login_readed})
    public void login_check_agree() {
        if (login_check_agree.isSelected()) {
            login_check_agree.setSelected(false);
            PreferencesUtils.putBoolean(this, "isAgress", false);
        } else {
            login_check_agree.setSelected(true);
            PreferencesUtils.putBoolean(this, "isAgress", true);
        }
    }

    @Override
    protected void initView() {
        // Sixty seconds in one-second steps; onTick shows millisUntilFinished / 1000, so for
        // example 45300 ms remaining shows 45.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        BusManagerUtils.register(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

        // This only restores a tick; a false or unset preference leaves the checkbox in its layout
        // state.
        if (PreferencesUtils.getBoolean(this, "isAgress",false)){
        login_check_agree.setSelected(true);
        }

    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_get_vertificode, R.id.btn_login_confirm})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_vertificode:
                // The number is trimmed, then checked for presence and then for mobile format, and
                // each check has its own toast.
                String phone = et_login_username.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showSafeToast(this, "请输入手机号码", ToastUtils.ToastInfo);
                    return;
                }
                if (!StringUtils.isMobileNum(phone)) {
                    ToastUtils.showSafeToast(this, "请核对手机号码", ToastUtils.ToastInfo);
                    return;
                }
                //获取验证码
                showLoading();
                // The countdown starts as soon as the request is sent, whatever its outcome;
                // onFailed only hides the loading indicator and shows the error text.
                time.start();
                // The string passed to onSuccess is not used here; the user must type the code
                // into et_verification_code.
                HttpUtils.getCode(phone, new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String code) {
                        ToastUtils.showSafeToast(LoginActivity.this, "获取验证码成功！", ToastUtils.ToastSuccess);
                        hideLoading();
                    }

                    @Override
                    public void onFailed(String exception) {
                        Log.d(TAG, "getCode error :" + exception);
                        ToastUtils.showSafeToast(LoginActivity.this, "获取验证码失败：" + exception, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
                break;
            case R.id.btn_login_confirm:
                login();
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in a fixed order: agreement, then phone presence and format, then code presence.
     * Any failure shows a toast or dialog and returns before the loading indicator appears.
     */
    private void login() {
        if (!login_check_agree.isSelected()){
            // The dialog's go callback ticks the box and stores the flag, but it does not resume
            // the login; the user has to press the login button again.
            agreeDialog = new UserAgreeDialog(LoginActivity.this, new UserAgreeDialog.GoCommonDialog() {
                @Override
                public void go() {
                    login_check_agree.setSelected(true);
                    PreferencesUtils.putBoolean(LoginActivity.this, "isAgress", true);
                    agreeDialog.dismiss();
                }
            });
            agreeDialog.show();
            return;
        }


        // The phone checks are repeated because the number may have been edited after the code was
        // requested.
        String phone = et_login_username.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showSafeToast(this, "请输入手机号码", ToastUtils.ToastInfo);
            return;
        }
        if (!StringUtils.isMobileNum(phone)) {
            ToastUtils.showSafeToast(this, "请核对手机号码", ToastUtils.ToastInfo);
            return;
        }
        String code = et_verification_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showSafeToast(this, "请输入验证码", ToastUtils.ToastInfo);
            return;
        }

        if (TextUtils.isEmpty(code)){
            ToastUtils.showSafeToast(this, "验证码不能为空",ToastUtils.ToastError);
            return;
        }
        showLoading();
        // The last argument is "1" when Contant.isSeller is set and "0" otherwise.
        HttpUtils.userToken(1,phone,code,Contant.isSeller?"1":"0",new DataRequestListener<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The profile request is nested so it runs only with the uid from a successful
                // token response. If it fails, nothing is saved and the user stays on this screen.
                HttpUtils.getUserInfo(userBean.getUid(), new DataRequestListener<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // The login time is stamped in epoch milliseconds just before both beans
                        // are saved. They are then published through Contant, whose userInfoBean
                        // MainActivity.receiveMessage reads.
                        userBean.setLoginTime(new Date().getTime());
                        userBean.save();
                        userInfoBean.save();
                        Contant.userBean = userBean;
                        Contant.userInfoBean = userInfoBean;
                        hideLoading();
                        // Binding the stored push id does not hold up navigation. An empty id
                        // skips the call, a failure is ignored, and MainActivity starts without
                        // waiting for the result.
                        String jpushID = (String) SPUtil.getInstance().get(SPUtil.jpushID,"");
                        if (!TextUtils.isEmpty(jpushID)){
                            HttpUtils.bindJpushid(userBean.getUid(),jpushID, new DataRequestListener<String>() {
                                @Override
                                public void onSuccess(String statculResult) {
                                    Log.d(TAG, "bindJpushid success:"+jpushID);
                                }

                                @Override
                                public void onFailed(String exception) {

                                }
                            });
                        }

                        startActivity(new Intent(LoginActivity.this,MainActivity.class));
                        // Finishing removes the login screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();

                    }

                    @Override
                    public void onFailed(String exception) {
                        Log.d(TAG, "userToken error :" + exception);
                        ToastUtils.showSafeToast(LoginActivity.this, "登陆失败：" + exception, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
            }
            @Override
            public void onFailed(String exception) {
                Log.d(TAG, "userToken error :" + exception);
                ToastUtils.showSafeToast(LoginActivity.this, "登陆失败：" + exception, ToastUtils.ToastError);
                hideLoading();
            }
        });

    }

    /**
     * This screen supplies no bus events; both overloads are required by IBusReceiver.
     */
    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String broadCastFlag) {
        return null;
    }

    /**
     * Declared as an inner class so its callbacks can reach btn_get_vertificode and the resources
     * of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btn_get_vertificode.setText(LoginActivity.this.getResources().getString(R.string.get_again));
            btn_get_vertificode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is set to false on every tick, so the button stays disabled until onFinish
            // re-enables it.
            btn_get_vertificode.setClickable(false);
            btn_get_vertificode.setText(millisUntilFinished / 1000 + "″");//设置倒计时时间
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base teardown so its callbacks stop touching the button
        // views.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Kept as a field so the dialog's own callback can dismiss the instance it belongs to.
     */
    private UserAgreeDialog agreeDialog;
    @OnClick(R.id.tv_user_agree)
    public void tv_user_agree(){
        // Opens the agreement page in WebViewActivity, passing the page title and address as the
        // "title" and "url" extras.
        Intent it = new Intent(this,WebViewActivity.class);
        it.putExtra("title", "用户协议");
        it.putExtra("url", "http://api.service.example/index.php?controller=site&action=xieyi");
        startActivity(it);
    }
    @OnClick(R.id.tv_user_yinsi)
    public void tv_user_yinsi(){
        // Same pattern as tv_user_agree, but for the privacy page.
        Intent it = new Intent(this,WebViewActivity.class);
        it.putExtra("title", "用户隐私协议");
        it.putExtra("url", "http://api.service.example/index.php?controller=site&action=yinsi");
        startActivity(it);
    }
}
