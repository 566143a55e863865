/*
 * Exposes a view's layout-param width and height and its top and left margins as int getters and
 * setters. Width and height are read and written directly on the view's layout params, and the
 * setters call requestLayout so the new size is applied. The margin accessors go through
 * getLayoutParams(), which only accepts RelativeLayout, LinearLayout or FrameLayout params. For
 * any other params the margin getters return 0 and the setters do nothing.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ViewWrapper {
    private View rView;

    public ViewWrapper(View rView) {
        this.rView = rView;
    }

    public int getWidth() {
        // This is the requested size from layout params, so it can be MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) rather than measured pixels.
        return this.rView.getLayoutParams().width;
    }

    public void setWidth(int w) {
        this.rView.getLayoutParams().width = w;
        // Changing the params field alone does not trigger a new layout; requestLayout makes the
        // width take effect.
        this.rView.requestLayout();
    }


    public int getHeight() {
        return this.rView.getLayoutParams().height;
    }

    public void setHeight(int h) {
        this.rView.getLayoutParams().height = h;
        this.rView.requestLayout();
    }

    public int getTop() {

        ViewGroup.MarginLayoutParams layoutParams = this.getLayoutParams();

        if (layoutParams == null) {
            return 0;
        }

        return layoutParams.topMargin;

    }

    public void setTop(int t) {

        ViewGroup.MarginLayoutParams layoutParams = this.getLayoutParams();

        if (layoutParams == null)
            return;

        layoutParams.topMargin = t;

        // Reassigning the same params object through setLayoutParams makes the view lay out again
        // with the new margin.
        this.rView.setLayoutParams(layoutParams);
    }

    public int getLeft() {
        ViewGroup.MarginLayoutParams layoutParams = this.getLayoutParams();

        if (layoutParams == null)
            return 0;

        return layoutParams.leftMargin;
    }

    public void setLeft(int l) {

        ViewGroup.MarginLayoutParams layoutParams = this.getLayoutParams();

        if (layoutParams == null) {
            return;
        }
        layoutParams.leftMargin = l;
        this.rView.setLayoutParams(layoutParams);
    }

    /**
     * Each of the three accepted types extends MarginLayoutParams. Any other type, including null
     * params, fails every instanceof check and returns null.
     */
    private ViewGroup.MarginLayoutParams getLayoutParams() {

        ViewGroup.LayoutParams p = this.rView.getLayoutParams();

        if (p instanceof RelativeLayout.LayoutParams) {
            return (RelativeLayout.LayoutParams) p;
        } else if (p instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) p;
        } else if (p instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) p;
        } else {
            return null;
        }

    }
}
