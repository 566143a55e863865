/*
 * Binds the ButterKnife views of SellerChildVideoListActivity. The constructor looks each view up
 * by id in the source view, stores it in the activity's field, and wires the return and add rows
 * to the activity's click methods through DebouncingOnClickListener. The two clickable views are
 * kept in view2 and view3 so that unbind can detach their listeners after clearing the activity's
 * fields.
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

public class SellerChildVideoListActivity_ViewBinding implements Unbinder {
  private SellerChildVideoListActivity target;

  public SellerChildVideoListActivity_ViewBinding(SellerChildVideoListActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SellerChildVideoListActivity_ViewBinding(SellerChildVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, rather than leaving the field null.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'layout_add'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_add(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerChildVideoListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.rlCircleRefresh = null;
    target.recyclerview = null;
    target.layout_return = null;
    target.layout_add = null;

    // Removing the listeners drops their captured references to the activity along with the held
    // views.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }

  private View view2;
  private View view3;
}
