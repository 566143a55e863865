/*
 * Binds the ten view fields of a SellerZongheListAdapter.MyViewHolder to the views with matching
 * ids under a row's root view, and clears them on unbind. All lookups happen in the constructor,
 * and unbind may run only once, after which the holder keeps no view references.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerZongheListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is what marks the binding as already
   * cleared.
   */
  private SellerZongheListAdapter.MyViewHolder target;

  public SellerZongheListAdapter$MyViewHolder_ViewBinding(
      SellerZongheListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from item_zonghe_video_list, or a view of a different
    // type, makes ButterKnife throw and the holder is never built.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.video_position = Utils.findRequiredViewAsType(source, R.id.video_position, "field 'video_position'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_op_edit = Utils.findRequiredViewAsType(source, R.id.tv_op_edit, "field 'tv_op_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerZongheListAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.video_title = null;
    target.tv_create_time = null;
    target.video_position = null;
    target.tv_zan = null;
    target.tv_pinglun = null;
    target.tv_play = null;
    target.tv_statu = null;
    target.iv_delete = null;
    target.tv_op_edit = null;
  }
}
