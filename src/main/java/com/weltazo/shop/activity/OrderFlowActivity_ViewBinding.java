/*
 * Looks up the eight order-header views of OrderFlowActivity by resource id, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view; the two-argument one takes any root, which lets a subclass binder pass
 * its own source through super. unbind may run only once per instance, because the second call
 * finds target already nulled and throws.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null state is how unbind detects a repeated
   * call.
   */
  private OrderFlowActivity target;

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target) {
    // Passes the window's decor view so the lookups cover the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.icon_order_head = Utils.findRequiredViewAsType(source, R.id.icon_order_head, "field 'icon_order_head'", CircleImageView.class);
    target.tv_order_shopname = Utils.findRequiredViewAsType(source, R.id.tv_order_shopname, "field 'tv_order_shopname'", TextView.class);
    target.iv_order_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'iv_order_pic'", ImageView.class);
    target.tv_order_goodname = Utils.findRequiredViewAsType(source, R.id.tv_order_goodname, "field 'tv_order_goodname'", TextView.class);
    target.tv_order_product = Utils.findRequiredViewAsType(source, R.id.tv_order_product, "field 'tv_order_product'", TextView.class);
    target.tv_order_singleprice = Utils.findRequiredViewAsType(source, R.id.tv_order_singleprice, "field 'tv_order_singleprice'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_order_totalprice, "field 'tv_order_totalprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code that runs after
    // unbind can no longer reach them.
    target.icon_order_head = null;
    target.tv_order_shopname = null;
    target.iv_order_pic = null;
    target.tv_order_goodname = null;
    target.tv_order_product = null;
    target.tv_order_singleprice = null;
    target.tv_order_num = null;
    target.tv_order_totalprice = null;
  }
}
