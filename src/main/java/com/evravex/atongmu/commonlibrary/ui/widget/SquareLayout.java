/*
 * A RelativeLayout whose measured height follows its width, because it passes the width spec for
 * both dimensions when measuring.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super
                .onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
