/*
 * Binds the root layout, refresh layout and recycler view of the video list screen into
 * SellerVideoListActivity fields, and routes clicks on the return and add layouts to its
 * layout_return and layout_add methods. unbind clears these fields and detaches both listeners,
 * and it may run only once.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltazo.shop.R;

public class SellerVideoListActivity_ViewBinding implements Unbinder {
  private SellerVideoListActivity target;

  private View layoutReturnView;

  private View layoutAddView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set;
   * a missing or mistyped id throws here.
   */
  public SellerVideoListActivity_ViewBinding(SellerVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellerVideoListActivity_ViewBinding(final SellerVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'layout_add'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_add(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerVideoListActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.rlCircleRefresh = null;
    target.recyclerview = null;
    target.layout_return = null;
    target.layout_add = null;

    // The listeners are removed through this object's own view references, because the activity's
    // fields are already null at this point.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
  }
}
