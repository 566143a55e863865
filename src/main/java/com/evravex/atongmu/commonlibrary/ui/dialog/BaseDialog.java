/*
 * Subclasses pass an inflated view and its layout params. The constructor applies
 * R.style.BaseDialog and sets the view immediately, so findViewById works right after super
 * returns.
 */
package com.evravex.atongmu.commonlibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evravex.atongmu.commonlibrary.R;

/**
 * Dialog 基类: 无标题, 内容为给定的 View, 大小为给定的 LayoutParams
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View view, ViewGroup.LayoutParams params) {
        super(context, R.style.BaseDialog);
        setContentView(view, params);
    }
}
