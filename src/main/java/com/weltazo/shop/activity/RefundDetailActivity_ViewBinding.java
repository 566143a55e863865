/*
 * Extends the order-header binder so one binding fills both levels of RefundDetailActivity. The
 * super constructor binds the eight inherited header views, then this one binds the refund fields
 * and three action buttons. It attaches debouncing click listeners to those buttons and to the
 * return row. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears this level first and calls super.unbind last, so the header views are released
 * too, and a second call throws.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class RefundDetailActivity_ViewBinding extends OrderFlowActivity_ViewBinding {
  /**
   * Typed as the subclass so the refund fields can be set; the parent keeps its own target, which
   * super.unbind nulls.
   */
  private RefundDetailActivity target;

  private View nomalSendView;

  private View sellerHandleView;

  private View sellerReceiveView;

  private View layoutReturnView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    // Java requires this call first; it binds the inherited header fields from the same source.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_dispose_time = Utils.findRequiredViewAsType(source, R.id.tv_dispose_time, "field 'tv_dispose_time'", TextView.class);
    target.tv_dispose_idea = Utils.findRequiredViewAsType(source, R.id.tv_dispose_idea, "field 'tv_dispose_idea'", TextView.class);
    target.tv_dispose_rs = Utils.findRequiredViewAsType(source, R.id.tv_dispose_rs, "field 'tv_dispose_rs'", TextView.class);
    target.tv_user_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_user_delivery_code, "field 'tv_user_delivery_code'", TextView.class);
    target.tv_user_freight_name = Utils.findRequiredViewAsType(source, R.id.tv_user_freight_name, "field 'tv_user_freight_name'", TextView.class);
    // Reused for each clickable view in turn; each value is saved in its matching field before the
    // next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_nomal_send, "field 'bt_nomal_send' and method 'bt_nomal_send'");
    target.bt_nomal_send = Utils.castView(view, R.id.bt_nomal_send, "field 'bt_nomal_send'", TextView.class);
    nomalSendView = view;
    // The listener calls the final target parameter captured here, so it keeps working until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_nomal_send(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_seller_handle, "field 'bt_seller_handle' and method 'bt_seller_handle'");
    target.bt_seller_handle = Utils.castView(view, R.id.bt_seller_handle, "field 'bt_seller_handle'", TextView.class);
    sellerHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_seller_handle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_seller_receive, "field 'bt_seller_receive' and method 'bt_seller_receive'");
    target.bt_seller_receive = Utils.castView(view, R.id.bt_seller_receive, "field 'bt_seller_receive'", TextView.class);
    sellerReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_seller_receive(p0);
      }
    });
    // The activity has a handler for the return row but no field, so the view is looked up only to
    // attach the listener; the lookup still throws if the id is missing.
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
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tv_order_no = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.tv_content = null;
    target.recyclerview = null;
    target.tv_dispose_time = null;
    target.tv_dispose_idea = null;
    target.tv_dispose_rs = null;
    target.tv_user_delivery_code = null;
    target.tv_user_freight_name = null;
    target.bt_nomal_send = null;
    target.bt_seller_handle = null;
    target.bt_seller_receive = null;

    // Listeners are removed through the saved views, because the activity's button fields were
    // nulled just above.
    nomalSendView.setOnClickListener(null);
    nomalSendView = null;
    sellerHandleView.setOnClickListener(null);
    sellerHandleView = null;
    sellerReceiveView.setOnClickListener(null);
    sellerReceiveView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;

    // Runs after this level is cleared; on a repeated unbind this level's own check throws before
    // reaching here.
    super.unbind();
  }
}
