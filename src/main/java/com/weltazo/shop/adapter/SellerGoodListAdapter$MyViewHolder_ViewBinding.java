/*
 * Binds the nine view fields of a SellerGoodListAdapter.MyViewHolder to the views with matching
 * ids under a row's root view, and clears them again on unbind. The constructor does every lookup
 * at once, so the holder is fully wired when construction returns. unbind may run only once per
 * binding; after it, the holder keeps no references to the row's views.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerGoodListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SellerGoodListAdapter.MyViewHolder target;

  public SellerGoodListAdapter$MyViewHolder_ViewBinding(SellerGoodListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: if the inflated row has no view with this id, or the view has
    // a different type, ButterKnife throws. Each id listed must therefore exist in
    // item_seller_good_list, or building the holder fails.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.good_type_name = Utils.findRequiredViewAsType(source, R.id.good_type_name, "field 'good_type_name'", TextView.class);
    target.good_weight = Utils.findRequiredViewAsType(source, R.id.good_weight, "field 'good_weight'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_op_edit = Utils.findRequiredViewAsType(source, R.id.tv_op_edit, "field 'tv_op_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerGoodListAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.good_name = null;
    target.tv_create_time = null;
    target.good_type_name = null;
    target.good_weight = null;
    target.good_price = null;
    target.tv_statu = null;
    target.iv_delete = null;
    target.tv_op_edit = null;
  }
}
