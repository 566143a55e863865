/*
 * Binds the views of SellerDoRefundActivity on top of OrderFlowActivity_ViewBinding. The parent
 * constructor binds the inherited fields first. This class then looks up the note field, the
 * send-back toggle and the two buttons by id, and routes their clicks to the activity's methods
 * through DebouncingOnClickListener. The return row is looked up only to attach a click to
 * layout_return, and has no field. unbind reverses all of this, clearing this class's fields and
 * listeners before calling the parent's unbind.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerDoRefundActivity_ViewBinding extends OrderFlowActivity_ViewBinding {
  private SellerDoRefundActivity target;

  public SellerDoRefundActivity_ViewBinding(SellerDoRefundActivity target) {
    // Searches the whole activity layout, using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SellerDoRefundActivity_ViewBinding(SellerDoRefundActivity target, View source) {
    // Binds the fields and clicks declared for OrderFlowActivity before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_sendback, "field 'iv_is_sendback' and method 'iv_is_sendback'");
    target.iv_is_sendback = Utils.castView(view, R.id.iv_is_sendback, "field 'iv_is_sendback'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_is_sendback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'bt_sure'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_sure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_cancel(p0);
      }
    });
    // layout_return has no field here, so the view is fetched only to receive the click and is
    // kept in view5 for unbind.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerDoRefundActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.et_content = null;
    target.iv_is_sendback = null;
    target.bt_sure = null;
    target.bt_cancel = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;

    // The parent unbinds last, after this class has released its own fields and listeners.
    super.unbind();
  }

  /**
   * The four clickable views, held only so that unbind can remove their listeners.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;
}
