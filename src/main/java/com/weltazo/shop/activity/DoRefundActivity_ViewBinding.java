/*
 * Binds DoRefundActivity's views and click handlers from a root view, then releases them on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It also wraps the bt_commit and layout_return clicks in debouncing listeners that call
 * the activity methods of the same name. unbind may run only once: it clears the fields and
 * listeners, then lets the superclass release its own bindings.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class DoRefundActivity_ViewBinding extends OrderFlowActivity_ViewBinding {
  private DoRefundActivity target;

  private View commitView;

  private View returnView;

  public DoRefundActivity_ViewBinding(DoRefundActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public DoRefundActivity_ViewBinding(final DoRefundActivity target, View source) {
    // The superclass binds its own views before this class binds the refund screen's.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'bt_commit'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    // Kept so unbind can detach the listener later.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_commit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoRefundActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.rv_photo = null;
    target.et_content = null;
    target.bt_commit = null;

    // Listeners are removed before the view references are dropped, so clicks no longer reach the
    // cleared target.
    commitView.setOnClickListener(null);
    commitView = null;
    returnView.setOnClickListener(null);
    returnView = null;

    super.unbind();
  }
}
