/*
 * Reports focus unconditionally, because a TextView runs its marquee (single-line scrolling text)
 * only while focused, so this view keeps scrolling without ever holding real focus.
 */
package com.evravex.atongmu.commonlibrary.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollTextView extends TextView {

    public RollTextView(Context context) {
        super(context);
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //单行滚动需要配置
    @Override
    public boolean isFocused() {
        // Ignores the real focus state, so any code asking this view whether it is focused also
        // gets true.
        return true;
    }
}
