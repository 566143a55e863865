/*
 * Binds the video row holder's six fields by id from the row view: picture, creation time, title,
 * status, delete and edit. Every lookup is optional, so a layout lacking an id leaves that field
 * null instead of failing, and one holder type can serve both row layouts.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerChildVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SellerChildVideoListAdapter.MyViewHolder target;

  @UiThread
  public SellerChildVideoListAdapter$MyViewHolder_ViewBinding(
      SellerChildVideoListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // An optional lookup returns null instead of throwing when the id is absent; the other five
    // lines follow the same rule.
    target.iv_pic = Utils.findOptionalViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.video_createtime = Utils.findOptionalViewAsType(source, R.id.video_createtime, "field 'video_createtime'", TextView.class);
    target.video_title = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.tv_statu = Utils.findOptionalViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    target.iv_delete = Utils.findOptionalViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_op_edit = Utils.findOptionalViewAsType(source, R.id.tv_op_edit, "field 'tv_op_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerChildVideoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat unbind throw at the check above.
    this.target = null;

    target.iv_pic = null;
    target.video_createtime = null;
    target.video_title = null;
    target.tv_statu = null;
    target.iv_delete = null;
    target.tv_op_edit = null;
  }
}
