/*
 * Lets a seller approve or reject a refund on the order held in the inherited bean. Approving asks
 * for confirmation and sends status "3" when the send-back toggle is on, or "2" when it is off.
 * Rejecting sends "1" and requires a non-empty note. Both paths send the note text and show a
 * loading state during the call. On success they return result code 107, with the server's answer
 * under "result", and then finish.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;

public class SellerDoRefundActivity extends OrderFlowActivity  {

    private static final String TAG = "SellerDoRefundActivity_";
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_is_sendback)
    ImageView iv_is_sendback;

    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    /**
     * Approval status code, set by bt_sure on each tap before the dialog opens, so sure() sends
     * the choice from the latest tap.
     */
    private String statu ="";
    /**
     * Send-back toggle, flipped by iv_is_sendback; it starts off.
     */
    boolean isSendBack = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_dorefund;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Keeps the data setup of OrderFlowActivity; this screen adds none of its own.
        super.initData();
    }

    @OnClick(R.id.bt_sure)
    public void bt_sure(View view){
        // The note is read once, at tap time, so text typed while the dialog is open is not sent.
        // Approval accepts an empty note.
        final String content = et_content.getText().toString();
        String message ;
        // Toggle on means approve and ask for the goods back ("3"); toggle off means approve
        // without a return ("2").
        if(isSendBack){
            statu ="3";
            message = "确定同意此订单的退款要求，" +
                    "并且要求客户退回商品？";
        }else {
            statu ="2";
            message = "确定同意此订单的退款要求，" +
                    "并且不需要客户退回商品？";
        }
        ConfirmDialogUtil.alertDialog(this, "提示", message, new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(final AlertDialog dialog) {
                showLoading();
                HttpUtils.refundsAct(Contant.userBean.getUid(),bean.getId(),content,statu,new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showSafeToast(SellerDoRefundActivity.this, "退款完成！", ToastUtils.ToastSuccess);
                        // The confirm dialog is closed only on success; on failure it stays open
                        // and only the loading state is hidden.
                        dialog.cancel();
                        hideLoading();

                        Intent data = new Intent();
                        data.putExtra("result",result);
                        // Result code 107, with the server's answer as "result", goes back to the
                        // screen that started this one.
                        SellerDoRefundActivity.this.setResult(107, data);
                        SellerDoRefundActivity.this.finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.showSafeToast(SellerDoRefundActivity.this, "退款失败：" + error, ToastUtils.ToastError);
                        hideLoading();
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });

    }
    @OnClick(R.id.bt_cancel)
    public void bt_cancel(View view){
        final String content = et_content.getText().toString();
        // Rejection needs a note: with empty text no dialog opens and only an info toast is shown.
        if(!TextUtils.isEmpty(content)) {
            ConfirmDialogUtil.alertDialog(this, "提示", "确定要拒绝此订单的退款要求么？", new ConfirmDialogUtil.OnConfirmListener() {
                @Override
                public void sure(final AlertDialog dialog) {
                    showLoading();
                    // Status "1" marks a rejection, and the note is sent along with it.
                    HttpUtils.refundsAct(Contant.userBean.getUid(),bean.getId(),content,"1",new DataRequestListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.showSafeToast(SellerDoRefundActivity.this, "拒绝退款完成！", ToastUtils.ToastSuccess);
                            dialog.cancel();
                            hideLoading();
                            Intent data = new Intent();
                            data.putExtra("result",result);
                            SellerDoRefundActivity.this.setResult(107, data);
                            SellerDoRefundActivity.this.finish();
                        }

                        @Override
                        public void onFailed(String error) {
                            ToastUtils.showSafeToast(SellerDoRefundActivity.this, "拒绝退款失败：" + error, ToastUtils.ToastError);
                            hideLoading();
                        }
                    });
                }
    
                @Override
                public void cancel() {
    
                }
            });
        }else{
            ToastUtils.showSafeToast(SellerDoRefundActivity.this, "拒绝退款必须要写明处理意见！", ToastUtils.ToastInfo);
        }

    }

    @OnClick(R.id.layout_return)
    public void layout_return(View view){
        finish();
    }


    @OnClick(R.id.iv_is_sendback)
    public void iv_is_sendback(View view) {
        // Flips the flag and swaps the icon between its on and off images to match the new choice.
        if(!isSendBack) {
            isSendBack = true;
            iv_is_sendback.setBackgroundResource(R.drawable.icon_pull_on);
        }else{
            isSendBack = false;
            iv_is_sendback.setBackgroundResource(R.drawable.icon_pull_off);
        }
    }
}
