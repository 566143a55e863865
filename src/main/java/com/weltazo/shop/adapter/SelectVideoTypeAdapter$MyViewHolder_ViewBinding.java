/*
 * Connects the selection row holder to its container, layout_item, and its label, product_value,
 * looking both up by id within the row view. unbind sets both fields to null and marks the binding
 * as used up.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SelectVideoTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectVideoTypeAdapter.MyViewHolder target;

  @UiThread
  public SelectVideoTypeAdapter$MyViewHolder_ViewBinding(SelectVideoTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: if either id is missing from the row layout, binding fails with
    // an exception instead of leaving a null field.
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", RelativeLayout.class);
    target.product_value = Utils.findRequiredViewAsType(source, R.id.product_value, "field 'product_value'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectVideoTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_item = null;
    target.product_value = null;
  }
}
