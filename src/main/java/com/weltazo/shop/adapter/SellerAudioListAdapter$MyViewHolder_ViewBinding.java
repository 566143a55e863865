/*
 * Binds the audio row holder's three views, iv_image, tv_audio_name and tv_audio_secs, by id from
 * the row view. unbind sets all three to null, and any later unbind call throws.
 */
package com.weltazo.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class SellerAudioListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SellerAudioListAdapter.MyViewHolder target;

  @UiThread
  public SellerAudioListAdapter$MyViewHolder_ViewBinding(SellerAudioListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required, so a row layout lacking any of these ids fails at bind time
    // rather than later, when the adapter sets text.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_audio_name = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tv_audio_name'", TextView.class);
    target.tv_audio_secs = Utils.findRequiredViewAsType(source, R.id.tv_audio_secs, "field 'tv_audio_secs'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerAudioListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_audio_name = null;
    target.tv_audio_secs = null;
  }
}
