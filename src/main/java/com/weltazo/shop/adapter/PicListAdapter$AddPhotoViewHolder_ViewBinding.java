/*
 * Binds the holder's one image field, ivPhoto, to the iv_photo view inside a row. unbind clears
 * that field so the holder stops referencing the view.
 */
package com.weltazo.shop.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.ui.widget.SquareImageView;
import com.weltazo.shop.R;

public class PicListAdapter$AddPhotoViewHolder_ViewBinding implements Unbinder {
  private PicListAdapter.AddPhotoViewHolder target;

  @UiThread
  public PicListAdapter$AddPhotoViewHolder_ViewBinding(PicListAdapter.AddPhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    PicListAdapter.AddPhotoViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
