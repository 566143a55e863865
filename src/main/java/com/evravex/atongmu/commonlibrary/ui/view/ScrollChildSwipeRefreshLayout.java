/*
 * A SwipeRefreshLayout that can decide whether to start a refresh by checking a chosen descendant,
 * set at runtime, instead of only its direct child.
 */
package com.evravex.atongmu.commonlibrary.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // Direction -1 means upward. While the child can still scroll up, the pull scrolls the
            // child rather than starting a refresh.
            return ViewCompat.canScrollVertically(scrollUpChild, -1);
        }
        // With no child set, the default check on the layout's own child applies.
        return super.canChildScrollUp();
    }
}
