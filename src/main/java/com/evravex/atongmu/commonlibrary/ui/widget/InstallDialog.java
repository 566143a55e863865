/*
 * A full-width progress dialog that cannot be cancelled. Callers feed values to updateView, which
 * moves the bar and the text together, and must dismiss the dialog themselves.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.ui.dialog.BaseDialog;

/**
 * 安装包下载进度
 */
public class InstallDialog extends BaseDialog {

    private final ProgressBar progressBar;
    private final TextView progressText;

    public InstallDialog(Context context) {
        super(context, View.inflate(context, R.layout.dialog_install, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Works here because the BaseDialog constructor has already set the content view.
        progressBar = findViewById(R.id.pb_install);
        progressText = findViewById(R.id.tv_install_progress);
        setCancelable(false);
        // Starts at 0%.
        updateView(0);
    }

    /** Moves the bar to progress percent. */
    public void updateView(int progress) {
        progressBar.setProgress(progress);
        // No clamping: 42 gives a bar at 42 and the text 42%.
        progressText.setText(progress + "%");
    }
}
