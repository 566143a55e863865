/*
 * Binds OrderDetailActivity's fields to views in its layout and wires four of those views to the
 * activity's click handlers, after OrderFlowActivity_ViewBinding has bound the parent's views.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time, with the
 * quoted field or method named in the message. unbind reverses all of this: it clears the
 * activity's fields, detaches the four click listeners and then calls the parent's unbind.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class OrderDetailActivity_ViewBinding extends OrderFlowActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null and uses that to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove them. tv_check_url and
   * layout_return have no activity field, so these are the only references held to them.
   */
  private View layoutContactView;
  private View tvDeleteCommentView;
  private View tvCheckUrlView;
  private View layoutReturnView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the layout's views must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The parent binding runs first, so OrderFlowActivity's views are bound before this class's
    // own.
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    View viewSource;
    // layout_contact is both a field and a click target, so it is found as a plain View, cast for
    // the field and then given a listener.
    viewSource = Utils.findRequiredView(source, R.id.layout_contact, "field 'layout_contact' and method 'layout_contact'");
    target.layout_contact = Utils.castView(viewSource, R.id.layout_contact, "field 'layout_contact'", LinearLayout.class);
    layoutContactView = viewSource;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_contact();
      }
    });
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_completion_time = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tv_completion_time'", TextView.class);
    target.tv_postscript = Utils.findRequiredViewAsType(source, R.id.tv_postscript, "field 'tv_postscript'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.tv_is_send = Utils.findRequiredViewAsType(source, R.id.tv_is_send, "field 'tv_is_send'", TextView.class);
    target.tv_delivery_name = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tv_delivery_name'", TextView.class);
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    target.address_name_receive = Utils.findRequiredViewAsType(source, R.id.address_name_receive, "field 'address_name_receive'", TextView.class);
    target.address_phone_receive = Utils.findRequiredViewAsType(source, R.id.address_phone_receive, "field 'address_phone_receive'", TextView.class);
    target.address_detail_receive = Utils.findRequiredViewAsType(source, R.id.address_detail_receive, "field 'address_detail_receive'", TextView.class);
    target.cardview_comment = Utils.findRequiredViewAsType(source, R.id.cardview_comment, "field 'cardview_comment'", CardView.class);
    // Same pattern as layout_contact: the delete button is stored as a field, and its listener
    // passes the clicked view to tv_delete_comment.
    viewSource = Utils.findRequiredView(source, R.id.tv_delete_comment, "field 'tv_delete_comment' and method 'tv_delete_comment'");
    target.tv_delete_comment = Utils.castView(viewSource, R.id.tv_delete_comment, "field 'tv_delete_comment'", TextView.class);
    tvDeleteCommentView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delete_comment(p0);
      }
    });
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    target.tv_comment_rs = Utils.findRequiredViewAsType(source, R.id.tv_comment_rs, "field 'tv_comment_rs'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // tv_check_url is bound only for its click, so the view is not stored on the activity.
    viewSource = Utils.findRequiredView(source, R.id.tv_check_url, "method 'tv_check_url'");
    tvCheckUrlView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_check_url();
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    layoutReturnView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.layout_contact = null;
    target.tv_order_no = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_send_time = null;
    target.tv_completion_time = null;
    target.tv_postscript = null;
    target.tv_note = null;
    target.address_name = null;
    target.address_phone = null;
    target.tv_is_send = null;
    target.tv_delivery_name = null;
    target.tv_delivery_code = null;
    target.address_name_receive = null;
    target.address_phone_receive = null;
    target.address_detail_receive = null;
    target.cardview_comment = null;
    target.tv_delete_comment = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.tv_comment_rs = null;
    target.tv_comment_content = null;
    target.recyclerview = null;

    // Listeners are removed so the views no longer hold handlers that call into the activity.
    layoutContactView.setOnClickListener(null);
    layoutContactView = null;
    tvDeleteCommentView.setOnClickListener(null);
    tvDeleteCommentView = null;
    tvCheckUrlView.setOnClickListener(null);
    tvCheckUrlView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;

    // The parent unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
