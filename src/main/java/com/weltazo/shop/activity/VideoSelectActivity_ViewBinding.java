/*
 * Assigns VideoSelectActivity's title text, back-button layout and video grid from the inflated
 * layout, and clears them on unbind. No click listener is attached here; the back button is wired
 * in the activity's initView.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class VideoSelectActivity_ViewBinding implements Unbinder {
    private VideoSelectActivity target;

    public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
        // Uses the window's decor view as the root when searching for all three views.
        this(target, target.getWindow().getDecorView());
    }

    public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
        this.target = target;

        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.layout_return = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoSelectActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;
        target.layout_return = null;
        target.rvContent = null;
    }
}
