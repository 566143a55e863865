/*
 * Binds GuideActivity's pager, dot container and start button from the view tree, and sends
 * debounced start-button clicks to jumpActivity. unbind clears the three fields and the button
 * listener once; a second call throws IllegalStateException.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View mBtnStartView;

  /**
   * Searching from the decor view requires the activity's content view to be set first, or the
   * required lookups throw.
   */
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'jumpActivity'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    mBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpActivity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.llContainer = null;
    target.mBtnStart = null;

    // The listener captured the activity, so detaching it releases the button's reference to the
    // activity.
    mBtnStartView.setOnClickListener(null);
    mBtnStartView = null;
  }
}
