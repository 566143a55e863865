/*
 * Shows an upgrade prompt that lists the entries of an UpdataVersion and forwards its two controls
 * to a GoUpGrideDialog. The constructor inflates the popup layout, hands it to BaseDialog at
 * wrap-content size, stores the callback, then calls init(). init() looks up the close icon, the
 * list and the confirm button, fills the list through a SimpleArrayAdapter, and attaches click
 * handlers.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.adapter.SimpleArrayAdapter;
import com.evravex.atongmu.commonlibrary.bean.UpdataVersion;
import com.evravex.atongmu.commonlibrary.ui.dialog.BaseDialog;

public class UpGradeDialog extends BaseDialog {


    private ImageView updata_down_cancel;
    private ListView updata_down_list;
    private Button updata_down_popup_btn;

    private GoUpGrideDialog listener;

    public UpGradeDialog(Context context, UpdataVersion updataVersion, GoUpGrideDialog goUpGrideDialog) {
        super(context, View.inflate(context, R.layout.updata_down_popup_layout, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The click handlers set up in init() read this field only when tapped, so the callback
        // must be set before the user can press anything.
        listener = goUpGrideDialog;
        init(context, updataVersion);
    }

    public interface GoUpGrideDialog {
        void onConfirm();

        void onCancel();
    }

    private void init(Context context, UpdataVersion mUpdataVersion) {
        updata_down_cancel = findViewById(R.id.updata_down_cancel);
        updata_down_list = findViewById(R.id.updata_down_list);
        updata_down_popup_btn = findViewById(R.id.updata_down_popup_btn);
        // Each element of getMlist() becomes one row built from popup_item_string_layout.
        SimpleArrayAdapter simpleArrayAdapter = new SimpleArrayAdapter(context, R.layout.popup_item_string_layout, mUpdataVersion.getMlist());
        updata_down_list.setAdapter(simpleArrayAdapter);

        updata_down_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler itself does not dismiss the dialog; it only calls onCancel, as the
                // confirm button only calls onConfirm.
                listener.onCancel();
            }
        });
        updata_down_popup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }
}
