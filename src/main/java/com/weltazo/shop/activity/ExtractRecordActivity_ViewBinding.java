/*
 * Binds ExtractRecordActivity's refresh layout, list and return row from the view tree, and routes
 * return-row clicks to layout_return through a debouncing listener. unbind clears those three
 * fields and the listener once; calling it again throws IllegalStateException.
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

public class ExtractRecordActivity_ViewBinding implements Unbinder {
  private ExtractRecordActivity target;

  private View layoutReturnView;

  public ExtractRecordActivity_ViewBinding(ExtractRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtractRecordActivity_ViewBinding(final ExtractRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The return row is both a field and a click target. One lookup fills the field, and the same
    // view is kept in layoutReturnView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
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
    ExtractRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircleRefresh = null;
    target.mRecyclerView = null;
    target.layout_return = null;

    // The listener captured the activity, so clearing it removes the view's reference to the
    // activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
