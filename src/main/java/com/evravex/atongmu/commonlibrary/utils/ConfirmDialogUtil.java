/*
 * Creates and shows an AlertDialog. After show, the positive button's click handler is replaced,
 * so a tap does not close the dialog and sure decides when it closes. The negative button keeps
 * the builder's listener, which closes the dialog as usual.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认对话框: 确定不会自动关闭, 由 sure() 决定何时关闭; 取消关闭对话框后调用 cancel()
 */
public class ConfirmDialogUtil {

    public interface OnConfirmListener {
        void sure(AlertDialog dialog);

        void cancel();
    }

    public static AlertDialog alertDialog(Context context, String title, String message, final OnConfirmListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.cancel();
                    }
                })
                .create();
        // getButton only returns the buttons once the dialog has been shown, so show must run
        // first.
        dialog.show();
        // Setting the view's own click listener skips the dialog's dismiss-on-click handling.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure(dialog);
            }
        });
        return dialog;
    }
}
