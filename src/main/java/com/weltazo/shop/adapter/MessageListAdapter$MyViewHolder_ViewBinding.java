/*
 * Connects a message-list row holder to the views of its inflated row. The constructor looks up
 * six views by resource id and stores each in the holder field of the same name, and unbind nulls
 * them again. ButterKnife.bind finds this class by the holder's class name plus the _ViewBinding
 * suffix, so the class name and constructor signature must stay as they are.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MyViewHolder target;

  public MessageListAdapter$MyViewHolder_ViewBinding(MessageListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class; the quoted field text names the field in that error.
    target.icon_user_head = Utils.findRequiredViewAsType(source, R.id.icon_user_head, "field 'icon_user_head'", CircleImageView.class);
    target.tv_toid_name = Utils.findRequiredViewAsType(source, R.id.tv_toid_name, "field 'tv_toid_name'", TextView.class);
    target.tv_toid_content = Utils.findRequiredViewAsType(source, R.id.tv_toid_content, "field 'tv_toid_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.layout_unread = Utils.findRequiredViewAsType(source, R.id.layout_unread, "field 'layout_unread'", RelativeLayout.class);
    target.tv_unread_num = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tv_unread_num'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_user_head = null;
    target.tv_toid_name = null;
    target.tv_toid_content = null;
    target.tv_time = null;
    target.layout_unread = null;
    target.tv_unread_num = null;
  }
}
