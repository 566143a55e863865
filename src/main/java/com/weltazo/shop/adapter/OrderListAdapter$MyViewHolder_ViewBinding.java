/*
 * Connects an order-list row holder to the views of its inflated row. The constructor looks up
 * twenty views by resource id (the shop avatar, the text fields and the action buttons) and stores
 * each in the holder field of the same name, and unbind nulls every one of them again.
 * ButterKnife.bind in the holder's constructor locates this class by the holder's class name plus
 * the _ViewBinding suffix and invokes this two-argument constructor, so neither may change on its
 * own.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound: non-null from construction until the first unbind, which uses the null
   * value to detect a repeated call.
   */
  private OrderListAdapter.MyViewHolder target;

  public OrderListAdapter$MyViewHolder_ViewBinding(OrderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the stated class,
    // naming the field from the quoted text in the message, so the item layout must contain all
    // twenty ids.
    target.icon_order_head = Utils.findRequiredViewAsType(source, R.id.icon_order_head, "field 'icon_order_head'", CircleImageView.class);
    target.tv_order_shopname = Utils.findRequiredViewAsType(source, R.id.tv_order_shopname, "field 'tv_order_shopname'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.iv_order_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'iv_order_pic'", ImageView.class);
    target.tv_order_goodname = Utils.findRequiredViewAsType(source, R.id.tv_order_goodname, "field 'tv_order_goodname'", TextView.class);
    target.tv_order_product = Utils.findRequiredViewAsType(source, R.id.tv_order_product, "field 'tv_order_product'", TextView.class);
    target.tv_order_singleprice = Utils.findRequiredViewAsType(source, R.id.tv_order_singleprice, "field 'tv_order_singleprice'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tv_order_totalprice'", TextView.class);
    // The action buttons are bound as TextView, so their layout elements must be TextView or a
    // subclass of it.
    target.bt_order_cancel = Utils.findRequiredViewAsType(source, R.id.bt_order_cancel, "field 'bt_order_cancel'", TextView.class);
    target.bt_order_pay = Utils.findRequiredViewAsType(source, R.id.bt_order_pay, "field 'bt_order_pay'", TextView.class);
    target.bt_order_refund = Utils.findRequiredViewAsType(source, R.id.bt_order_refund, "field 'bt_order_refund'", TextView.class);
    target.bt_order_logistic = Utils.findRequiredViewAsType(source, R.id.bt_order_logistic, "field 'bt_order_logistic'", TextView.class);
    target.bt_order_receive = Utils.findRequiredViewAsType(source, R.id.bt_order_receive, "field 'bt_order_receive'", TextView.class);
    target.bt_order_appraise = Utils.findRequiredViewAsType(source, R.id.bt_order_appraise, "field 'bt_order_appraise'", TextView.class);
    target.bt_order_delete = Utils.findRequiredViewAsType(source, R.id.bt_order_delete, "field 'bt_order_delete'", TextView.class);
    target.bt_order_refunddetail = Utils.findRequiredViewAsType(source, R.id.bt_order_refunddetail, "field 'bt_order_refunddetail'", TextView.class);
    target.bt_order_changeprice = Utils.findRequiredViewAsType(source, R.id.bt_order_changeprice, "field 'bt_order_changeprice'", TextView.class);
    target.bt_order_send = Utils.findRequiredViewAsType(source, R.id.bt_order_send, "field 'bt_order_send'", TextView.class);
    target.bt_order_detail = Utils.findRequiredViewAsType(source, R.id.bt_order_detail, "field 'bt_order_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and cleared before the fields are nulled, so a second unbind fails
    // at the check instead of touching the holder again.
    OrderListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field names here must match those set in the constructor; a field added there and not here
    // stays attached to its view after unbind.
    target.icon_order_head = null;
    target.tv_order_shopname = null;
    target.tv_order_state = null;
    target.iv_order_pic = null;
    target.tv_order_goodname = null;
    target.tv_order_product = null;
    target.tv_order_singleprice = null;
    target.tv_order_num = null;
    target.tv_order_totalprice = null;
    target.bt_order_cancel = null;
    target.bt_order_pay = null;
    target.bt_order_refund = null;
    target.bt_order_logistic = null;
    target.bt_order_receive = null;
    target.bt_order_appraise = null;
    target.bt_order_delete = null;
    target.bt_order_refunddetail = null;
    target.bt_order_changeprice = null;
    target.bt_order_send = null;
    target.bt_order_detail = null;
  }
}
