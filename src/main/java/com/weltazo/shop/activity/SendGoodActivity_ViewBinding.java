/*
 * Binds SendGoodActivity's fields and click handlers to its layout on top of what
 * OrderFlowActivity_ViewBinding binds, and undoes both in unbind. The constructor runs the parent
 * binding first, then looks up each required view, failing on a missing or wrongly typed one. It
 * routes clicks on the commit button and the return row to bt_commit and layout_return through
 * debouncing listeners. unbind releases this class's fields and listeners before calling the
 * parent's unbind, and a second call throws.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SendGoodActivity_ViewBinding extends OrderFlowActivity_ViewBinding {
  private SendGoodActivity target;

  /**
   * Holds the commit button so that unbind can remove its listener.
   */
  private View view7f0900b7;

  /**
   * Holds the return row, which is bound only for its click and not to a field.
   */
  private View view7f090229;

  public SendGoodActivity_ViewBinding(SendGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodActivity_ViewBinding(final SendGoodActivity target, View source) {
    // The parent binding runs first, on the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_freight_name = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tv_freight_name'", TextView.class);
    target.et_delivery_code = Utils.findRequiredViewAsType(source, R.id.et_delivery_code, "field 'et_delivery_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'bt_commit'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_commit(p0);
      }
    });
    // Only the method is bound here, so the view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.recyclerview = null;
    target.tv_freight_name = null;
    target.et_delivery_code = null;
    target.bt_commit = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;

    // The parent's cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
