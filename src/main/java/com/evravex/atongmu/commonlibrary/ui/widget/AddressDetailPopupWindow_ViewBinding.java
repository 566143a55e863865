/*
 * Wires AddressDetailPopupWindow's three view fields to views found by id in the inflated layout.
 * The lookup fails if a view is missing or has the wrong type. unbind clears the fields and may be
 * called only once.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.R;

public class AddressDetailPopupWindow_ViewBinding implements Unbinder {
  private AddressDetailPopupWindow target;

  public AddressDetailPopupWindow_ViewBinding(AddressDetailPopupWindow target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicatorAddress, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerAddress, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddressDetailPopupWindow target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
