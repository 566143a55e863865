/*
 * Modal agreement dialog that neither Back nor a touch outside can close. Its confirm button calls
 * GoCommonDialog.go(), and its two text links each open WebViewActivity with a title and url extra
 * for the matching agreement page. The dialog never dismisses itself; closing it after
 * confirmation is left to the callback.
 */
package com.evravex.atongmu.commonlibrary.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;

public class UserAgreeDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvyonghu;
    private TextView tvyinsi;

    /**
     * init runs before the flags and key listener are set, so the views exist once construction
     * finishes.
     */
    public UserAgreeDialog(Context context, GoCommonDialog goCommonDialog) {
        super(context, View.inflate(context, R.layout.dialog_agree, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = context;
        this.goCommonDialog = goCommonDialog;
        init();
        // Neither cancel route is allowed, so the user must confirm to get past the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every Back event that is not a repeat; repeats return false, but
                // setCancelable(false) still keeps them from closing the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

    }

    private Context context;
    /**
     * Called on confirm; the dialog does nothing else then.
     */
    private GoCommonDialog goCommonDialog;
    private TextView tvDiaConfirm;

    private void init() {
        tvDiaConfirm = findViewById(R.id.btn_confirm);
        tvyonghu = findViewById(R.id.tvyonghu);
        tvyinsi = findViewById(R.id.tvyinsi);
        
        tvDiaConfirm.setOnClickListener(this);
        tvyonghu.setOnClickListener(this);
        tvyinsi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirming only calls the callback and leaves the dialog showing.
        if (id == R.id.btn_confirm) {
            goCommonDialog.go();
        } else if (id == R.id.tvyonghu) {
            // Both links start the same activity and differ only in the title and url extras.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title","用户协议");
            intent.putExtra("url","http://api.app.example/index.php?controller=site&action=xieyi");
            context.startActivity(intent);
        } else if (id == R.id.tvyinsi) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title","用户隐私协议");
            intent.putExtra("url","http://api.app.example/index.php?controller=site&action=yinsi");
            context.startActivity(intent);
        }
    }

    /**
     * Lets the caller decide what confirming the agreement does.
     */
    public interface GoCommonDialog {
        void go();
    }
}
