/*
 * Connects SellerZongheListActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that link in unbind. The constructor looks up each view by id under the given
 * source view, or under the window's decor view when only the activity is passed. It fails on a
 * missing or wrongly typed view, and routes the return and add rows to layout_return and
 * layout_add through debouncing click listeners. Views that carry listeners are kept in fields so
 * that unbind can clear them.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltazo.shop.R;

public class SellerZongheListActivity_ViewBinding implements Unbinder {
  private SellerZongheListActivity target;

  /**
   * Holds the layout_return view so that unbind can remove its click listener.
   */
  private View view7f090229;

  /**
   * Holds the layout_add view so that unbind can remove its click listener.
   */
  private View view7f090209;

  public SellerZongheListActivity_ViewBinding(SellerZongheListActivity target) {
    // The decor view is used so that every view of the activity's content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public SellerZongheListActivity_ViewBinding(final SellerZongheListActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view is looked up once as a plain View, so the same object both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'layout_add'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_add(p0);
      }
    });
    target.vs_no_data = Utils.findRequiredViewAsType(source, R.id.vs_no_data, "field 'vs_no_data'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SellerZongheListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.rlCircleRefresh = null;
    target.recyclerview = null;
    target.layout_return = null;
    target.layout_add = null;
    target.vs_no_data = null;

    // Listeners are removed so that the views no longer reach into the activity after unbinding.
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
