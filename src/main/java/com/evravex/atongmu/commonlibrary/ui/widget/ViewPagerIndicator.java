/*
 * Builds a row of text tabs that follow a ViewPager. setTitles creates one TextView per title.
 * setViewPager adds a page listener that moves the highlight and forwards each event to the
 * optional OnPageChangeListener. Clicking a tab moves the pager. select stores the index, recolors
 * the tabs and invalidates, so onDraw paints the underline below that tab. onMeasure replaces the
 * tab weights with a fixed width of the available width divided by visibleChildCount, so titles
 * beyond that count do not fit in the measured width.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evravex.atongmu.commonlibrary.R;

/**
 * ViewPager 的标题栏: 每页一个标题, 选中的标题变色并加下划线; 点击标题切换到那一页
 */
public class ViewPagerIndicator extends LinearLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How many tabs share the width in onMeasure. It is 4 until setVisibleChildCount changes it.
     */
    private int visibleChildCount = 4;
    /**
     * Index of the highlighted tab, never negative. It can point past the last tab, for example
     * when the pager's page has no tab yet. Then getChildAt returns null and onDraw draws no line.
     */
    private int selected;
    private ViewPager viewPager;
    private OnPageChangeListener listener;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless this is cleared, and without onDraw the underline is
        // never painted.
        setWillNotDraw(false);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_00C800));
    }

    public void setVisibleChildCount(int count) {
        visibleChildCount = count;
        // The new count only takes effect in the next measure pass.
        requestLayout();
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // The loop variable is copied into a final local so each click listener keeps its own
            // page index.
            final int index = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setViewPager do nothing. The pager is read when the click
                    // happens, so a pager set later still works.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // The zero width with weight 1 only lasts until onMeasure swaps in a fixed tab width.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the old selection when it is still in range; with 3 titles and selected 5 it
        // becomes 2. An empty array gives -1, which select raises to 0.
        select(Math.min(selected, titles.length - 1));
    }

    /** Changes the texts of the titles there are. */
    public void upDateText(String[] titles) {
        // Extra strings are ignored and tabs without a string keep their old text.
        for (int i = 0; i < titles.length && i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(titles[i]);
        }
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Each call adds one more listener to the pager; only the stored pager reference is
        // replaced.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The highlight moves before the outside listener hears about the page.
                select(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        // Matches the highlight to the pager's current page right away, since no onPageSelected is
        // sent for a page that is already shown.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // A negative position is treated as 0.
        selected = Math.max(position, 0);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.color_00C800 : R.color.color_333333));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 1080px available with 4 visible tabs gives each tab 270px. Math.max keeps a
        // count of 0 or less from dividing by zero.
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / Math.max(1, visibleChildCount);
        for (int i = 0; i < getChildCount(); i++) {
            // Weight is also set to 0 so LinearLayout does not share leftover space and stretch
            // the tabs past this width.
            getChildAt(i).getLayoutParams().width = tabWidth;
            ((LayoutParams) getChildAt(i).getLayoutParams()).weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(selected);
        if (tab != null) {
            // The line is 3dp in pixels and runs along the bottom edge, from the tab's left edge
            // to its right edge.
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), linePaint);
        }
    }
}
