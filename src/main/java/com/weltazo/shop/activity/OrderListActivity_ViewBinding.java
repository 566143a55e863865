/*
 * Binds OrderListActivity's root layout, tab indicator, pager and return row by id. Clicks on the
 * return row go to the activity's layout_return method through a debouncing listener. The row view
 * is also kept in a field of this binder, so unbind can remove the listener after clearing the
 * activity's fields. A second unbind throws.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.ui.widget.ViewPagerIndicator;
import com.weltazo.shop.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept apart from target.layout_return because that field is nulled in unbind before the
   * listener is detached.
   */
  private View layoutReturnView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // layout_return once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.layout_return = null;

    // Detaching the listener stops a later click from calling into the unbound activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
