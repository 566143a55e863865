/*
 * Leaves a strip of size pixels on the right and bottom of each grid item through getItemOffsets.
 * onDraw then paints those strips in a light color, and it runs before the items are drawn.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.R;

/**
 * 网格列表的分隔线: 每格右边和下边一条
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public DividerGridItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
        // The strip is 2dp in pixels, but at least 1 pixel so it still shows on low-density
        // screens.
        size = Math.max(1, DensityUtil.dip2px(context, 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical strip reaches size pixels below the item, so it meets the horizontal
            // strip and fills the corner.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
