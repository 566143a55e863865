/*
 * Connects SplashActivity's views and skip click to the inflated layout and releases them on
 * unbind. The constructor fills the countdown text and background image fields and attaches a
 * debounced listener on the ll_time view that forwards to the activity's onClick; unbind clears
 * those same references and the listener.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View llTimeView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // The window's decor view serves as the search root for the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.iv_splash_bg = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'iv_splash_bg'", ImageView.class);
        llTimeView = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        llTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.iv_splash_bg = null;

        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
