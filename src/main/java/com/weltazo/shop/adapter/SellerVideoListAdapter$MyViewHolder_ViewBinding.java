/*
 * Binds the thirteen view fields of a SellerVideoListAdapter.MyViewHolder to views under a row's
 * root view, and clears them on unbind. Every lookup here is optional, because the adapter builds
 * this one holder type from two different row layouts. unbind may run only once; afterwards the
 * holder keeps no view references.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind nulls it so that a repeated call can be detected.
   */
  private SellerVideoListAdapter.MyViewHolder target;

  public SellerVideoListAdapter$MyViewHolder_ViewBinding(SellerVideoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // An optional lookup leaves the field null when the inflated layout has no view with that id,
    // instead of throwing. Either row layout may therefore omit any of these ids. A view that is
    // present but of the wrong type still fails ButterKnife's type check.
    target.iv_pic = Utils.findOptionalViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.video_title = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.layout_type = Utils.findOptionalViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
    target.video_type = Utils.findOptionalViewAsType(source, R.id.video_type, "field 'video_type'", TextView.class);
    target.tv_create_time = Utils.findOptionalViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_zan = Utils.findOptionalViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_pinglun = Utils.findOptionalViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.tv_play = Utils.findOptionalViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tv_statu = Utils.findOptionalViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.tv_op_childvideo_manager = Utils.findOptionalViewAsType(source, R.id.tv_op_childvideo_manager, "field 'tv_op_childvideo_manager'", TextView.class);
    target.tv_op_good_manager = Utils.findOptionalViewAsType(source, R.id.tv_op_good_manager, "field 'tv_op_good_manager'", TextView.class);
    target.iv_delete = Utils.findOptionalViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_op_edit = Utils.findOptionalViewAsType(source, R.id.tv_op_edit, "field 'tv_op_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerVideoListAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.video_title = null;
    target.layout_type = null;
    target.video_type = null;
    target.tv_create_time = null;
    target.tv_zan = null;
    target.tv_pinglun = null;
    target.tv_play = null;
    target.tv_statu = null;
    target.tv_op_childvideo_manager = null;
    target.tv_op_good_manager = null;
    target.iv_delete = null;
    target.tv_op_edit = null;
  }
}
