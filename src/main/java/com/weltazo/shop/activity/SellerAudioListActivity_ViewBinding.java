/*
 * ButterKnife binding for SellerAudioListActivity. It looks up each bound view by id in the given
 * root view and stores it into the activity's fields. It also hooks the return and add buttons to
 * the activity's methods of the same names. unbind reverses this by nulling the fields and
 * detaching the two listeners, and it may be called only once.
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

public class SellerAudioListActivity_ViewBinding implements Unbinder {
  private SellerAudioListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the return button.
   */
  private View view2131296809;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View view2131296777;

  public SellerAudioListActivity_ViewBinding(SellerAudioListActivity target) {
    // The window's decor view is used as the root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SellerAudioListActivity_ViewBinding(final SellerAudioListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so a layout change that drops
    // one of these views fails here, at bind time.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'layout_return'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    view2131296809 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while an earlier one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'layout_add'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    view2131296777 = view;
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
    SellerAudioListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.rlCircleRefresh = null;
    target.recyclerview = null;
    target.layout_return = null;
    target.layout_add = null;
    target.vs_no_data = null;

    // Detaching the listeners breaks the reference from the views back to the activity through the
    // anonymous listeners.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
