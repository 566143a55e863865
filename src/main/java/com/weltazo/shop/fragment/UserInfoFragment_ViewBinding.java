/*
 * Connects the sixteen header fields of a UserInfoFragment to views found under a root view, and
 * clears them again on unbind. The constructor fills every field at once, and unbind nulls them
 * all. ShopFragment's binding calls both, running this constructor first and this unbind last. No
 * click listeners are set here, so only field references need clearing.
 */
package com.weltazo.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is how a second unbind is detected.
   */
  private UserInfoFragment target;

  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type, so any
    // subclass layout must include all sixteen views.
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImageHead'", CircleImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_sex = Utils.findRequiredViewAsType(source, R.id.tv_shop_sex, "field 'tv_shop_sex'", TextView.class);
    target.shop_icon_nonghu = Utils.findRequiredViewAsType(source, R.id.shop_icon_nonghu, "field 'shop_icon_nonghu'", ImageView.class);
    target.shop_icon_ziying = Utils.findRequiredViewAsType(source, R.id.shop_icon_ziying, "field 'shop_icon_ziying'", ImageView.class);
    target.tv_shop_location = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tv_shop_location'", TextView.class);
    target.tv_seller_phone = Utils.findRequiredViewAsType(source, R.id.tv_seller_phone, "field 'tv_seller_phone'", TextView.class);
    target.tv_shop_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_attention_num, "field 'tv_shop_attention_num'", TextView.class);
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tv_stars'", TextView.class);
    target.tv_shop_detail = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail, "field 'tv_shop_detail'", TextView.class);
    target.tv_shop_notic = Utils.findRequiredViewAsType(source, R.id.tv_shop_notic, "field 'tv_shop_notic'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // Stops a second call before it reaches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its view tree, so the views can be
    // released while the fragment instance lives on.
    target.mImageHead = null;
    target.tv_shop_name = null;
    target.tv_shop_sex = null;
    target.shop_icon_nonghu = null;
    target.shop_icon_ziying = null;
    target.tv_shop_location = null;
    target.tv_seller_phone = null;
    target.tv_shop_attention_num = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.tv_stars = null;
    target.tv_shop_detail = null;
    target.tv_shop_notic = null;
  }
}
