/*
 * Binds HelpVideoListActivity's refresh layout and list, and routes debounced clicks on the return
 * row to layout_return. The return row has no activity field, so only this binding keeps that
 * view. unbind clears the two fields and the listener once, and throws if called again.
 */
package com.weltazo.shop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltazo.shop.R;

public class HelpVideoListActivity_ViewBinding implements Unbinder {
  private HelpVideoListActivity target;

  private View layoutReturnView;

  /**
   * Searching from the decor view requires the activity's content view to be set first, or the
   * required lookups throw.
   */
  public HelpVideoListActivity_ViewBinding(HelpVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpVideoListActivity_ViewBinding(final HelpVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircleRefresh = null;
    target.mRecyclerView = null;

    // The listener captured the activity, so detaching it drops the return row's reference to the
    // activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
