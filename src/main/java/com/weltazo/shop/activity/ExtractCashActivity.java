/*
 * Withdraws cash from the user's balance after SMS verification. On start it fetches the user's
 * balance and mobile number, shows the balance, and closes the screen if the lookup fails.
 * Requesting a code asks for confirmation, starts a 60-second countdown that locks the button, and
 * sends the code to the stored number. Confirming checks that the amount is a positive whole
 * number no greater than the balance and that a code was entered. It then submits the withdrawal,
 * posts an ExtractCashEvent on success and closes.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.bus.ExtractCashEvent;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;

public class ExtractCashActivity extends BaseActivity {
    private final static String TAG = "ExtractCashActivity_";
    @BindView(R.id.et_cash_number)
    EditText et_cash_number;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_get_vertificode)
    Button btn_get_vertificode;
    @BindView(R.id.tv_all_number)
    TextView tv_all_number;
    @BindView(R.id.tv_yue)
    TextView tv_yue;

    /**
     * Countdown for the code button, created in initView with 60000 ms in total and 1000 ms ticks.
     */
    private TimeCount time;

    /**
     * Filled from the user info request; until that arrives, balance stays 0 and phone stays
     * empty.
     */
    float balance = 0f;
    String phone = "";

    @Override
    protected void initView() {
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    private void getUserInfo() {
        showLoading();
        // 查询用户余额
        HttpUtils.getUserInfo(Contant.userBean.getUid(), new DataRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                // The balance string is parsed for the amount checks but shown as received.
                balance = Float.parseFloat(result.getBalance());
                phone = result.getMobile();
                tv_yue.setText(result.getBalance());
                hideLoading();
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showSafeToast(ExtractCashActivity.this, "数据加载失败：" + message, ToastUtils.ToastError);
                hideLoading();
                // The screen closes when the balance cannot be loaded.
                finish();
            }
        });
    }

    /* 返回*/
    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }

    /* 全部*/
    @OnClick(R.id.tv_all_number)
    public void tv_all_number(View view) {
        // The confirm step accepts only whole numbers, so the cast drops the fraction: a balance
        // of 12.75 fills in 12.
        int all_number = (int)balance;
        et_cash_number.setText(all_number + "");
    }

    /* 提现记录*/
    @OnClick(R.id.tv_op_name)
    public void tv_op_name(View view) {
        startActivity(new Intent(this, ExtractRecordActivity.class));
    }

    @OnClick({R.id.btn_get_vertificode, R.id.btn_confirm})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_vertificode:

                ConfirmDialogUtil.alertDialog(this, "提示", "确认向预留手机" + phone + "发送提现验证码么？",
                        new ConfirmDialogUtil.OnConfirmListener() {
                            @Override
                            public void sure(AlertDialog dialog) {
                                dialog.cancel();

                                // The countdown starts before the request is sent, so the button
                                // stays locked for the full minute even if sending fails.
                                time.start();

                                showLoading();
                                HttpUtils.getCode(phone, new DataRequestListener<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        ToastUtils.showSafeToast(ExtractCashActivity.this, "获取验证码成功！", ToastUtils.ToastSuccess);
                                        hideLoading();
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        Log.d(TAG, "getCode error :" + message);
                                        ToastUtils.showSafeToast(ExtractCashActivity.this, "获取验证码失败：" + message, ToastUtils.ToastError);
                                        hideLoading();
                                    }
                                });

                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
            case R.id.btn_confirm:
                String number = et_cash_number.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showSafeToast(this, "请输入提现金额", ToastUtils.ToastInfo);
                    return;
                }
                int num = 0;
                try {
                   // The amount must parse as an int, so "12.5" or non-numeric text lands in the
                   // catch.
                   num = Integer.parseInt(number);
                } catch (Exception e) {
                    ToastUtils.showSafeToast(this, "提现金额错误", ToastUtils.ToastInfo);
                    // Here break and return both leave the handler without submitting.
                    break;
                }
                if (num <= 0) {
                    ToastUtils.showSafeToast(this, "提现金额错误", ToastUtils.ToastInfo);
                    break;
                }
                // The int is compared with the float balance, so 12 passes against 12.75 and 13 is
                // rejected.
                if(num > balance) {
                    ToastUtils.showSafeToast(this, "余额不足", ToastUtils.ToastInfo);
                    return;
                }

                String code = et_verification_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showSafeToast(this, "验证码不能为空", ToastUtils.ToastError);
                    return;
                }
                showLoading();
                HttpUtils.extractCash(Contant.userBean.getUid(), code, num, new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showSafeToast(ExtractCashActivity.this, "提现申请成功，请耐心等待！", ToastUtils.ToastSuccess);
                        // Posted on the bus so its subscribers learn of the new withdrawal.
                        BusManagerUtils.post(new ExtractCashEvent());
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showSafeToast(ExtractCashActivity.this, "提现申请失败：" + message, ToastUtils.ToastError);
                        hideLoading();
                    }


                });

                break;
        }
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button once the 60 seconds run out.
            btn_get_vertificode.setText(getResources().getString(R.string.get_again));
            btn_get_vertificode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the button unclickable and shows the whole seconds left, so 59000 ms
            // shows 59″.
            btn_get_vertificode.setClickable(false);
            btn_get_vertificode.setText(millisUntilFinished / 1000 + "″");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_extract_cash;
    }

}
