/*
 * Looks up each view of the goods-adding page by id, stores it into the matching
 * SellerGoodAddActivity field and wires click handlers: the return bar, add-picture area,
 * picture-delete icon and save button call viewOnclick, and the four clear icons call clearEdit.
 * Each clickable view is also kept in a view_ field of its own so unbind can detach its listener
 * later. unbind nulls every field it set, then removes the listeners, and may run only once per
 * binding.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

/**
 * Binds the views and click handlers declared with annotations in SellerGoodAddActivity, and
 * releases them again in unbind.
 */
public class SellerGoodAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SellerGoodAddActivity target;

  /**
   * The view_ fields keep the clickable views themselves, since unbind clears the activity's own
   * fields before it removes listeners.
   */
  private View view_layout_return;

  private View view_layout_add_pic;

  private View view_iv_pic_delete;

  private View view_iv_title_clear;

  private View view_iv_unit_clear;

  private View view_iv_price_clear;

  private View view_iv_comment_clear;

  private View view_bt_save;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * the content view must already be set.
   */
  public SellerGoodAddActivity_ViewBinding(SellerGoodAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's findRequiredView throws IllegalStateException naming
   * the field from the description text when an id is absent, and castView throws when the view
   * has another class.
   */
  public SellerGoodAddActivity_ViewBinding(final SellerGoodAddActivity target, View source) {
    this.target = target;

    View view;
    // Views with no handler are fetched and cast in one call.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    // Clickable views are fetched uncast first so the same View can be cast into the field, kept
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'viewOnclick'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    view_layout_return = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so one quick double tap runs viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.tv_op_name = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tv_op_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_pic, "field 'layout_add_pic' and method 'viewOnclick'");
    target.layout_add_pic = Utils.castView(view, R.id.layout_add_pic, "field 'layout_add_pic'", LinearLayout.class);
    view_layout_add_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "field 'iv_pic_delete' and method 'viewOnclick'");
    target.iv_pic_delete = Utils.castView(view, R.id.iv_pic_delete, "field 'iv_pic_delete'", ImageView.class);
    view_iv_pic_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_good_title = Utils.findRequiredViewAsType(source, R.id.et_good_title, "field 'et_good_title'", EditText.class);
    // Clear icons go to clearEdit instead, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.iv_title_clear, "field 'iv_title_clear' and method 'clearEdit'");
    target.iv_title_clear = Utils.castView(view, R.id.iv_title_clear, "field 'iv_title_clear'", ImageView.class);
    view_iv_title_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_good_unit = Utils.findRequiredViewAsType(source, R.id.et_good_unit, "field 'et_good_unit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_unit_clear, "field 'iv_unit_clear' and method 'clearEdit'");
    target.iv_unit_clear = Utils.castView(view, R.id.iv_unit_clear, "field 'iv_unit_clear'", ImageView.class);
    view_iv_unit_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    target.et_good_jin = Utils.findRequiredViewAsType(source, R.id.et_good_jin, "field 'et_good_jin'", EditText.class);
    target.et_good_liang = Utils.findRequiredViewAsType(source, R.id.et_good_liang, "field 'et_good_liang'", EditText.class);
    target.tv_good_jin_price = Utils.findRequiredViewAsType(source, R.id.tv_good_jin_price, "field 'tv_good_jin_price'", TextView.class);
    target.et_good_price = Utils.findRequiredViewAsType(source, R.id.et_good_price, "field 'et_good_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_price_clear, "field 'iv_price_clear' and method 'clearEdit'");
    target.iv_price_clear = Utils.castView(view, R.id.iv_price_clear, "field 'iv_price_clear'", ImageView.class);
    view_iv_price_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    target.et_good_comment = Utils.findRequiredViewAsType(source, R.id.et_good_comment, "field 'et_good_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_clear, "field 'iv_comment_clear' and method 'clearEdit'");
    target.iv_comment_clear = Utils.castView(view, R.id.iv_comment_clear, "field 'iv_comment_clear'", ImageView.class);
    view_iv_comment_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'viewOnclick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view_bt_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerGoodAddActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them after unbind gets a
    // NullPointerException.
    target.mRootView = null;
    target.layout_return = null;
    target.tv_op_name = null;
    target.layout_add_pic = null;
    target.iv_pic = null;
    target.iv_pic_delete = null;
    target.et_good_title = null;
    target.iv_title_clear = null;
    target.tv_address = null;
    target.et_good_unit = null;
    target.iv_unit_clear = null;
    target.et_good_jin = null;
    target.et_good_liang = null;
    target.tv_good_jin_price = null;
    target.et_good_price = null;
    target.iv_price_clear = null;
    target.et_good_comment = null;
    target.iv_comment_clear = null;
    target.bt_save = null;

    // Each listener holds the target, so it is removed from its view before the view reference is
    // dropped.
    view_layout_return.setOnClickListener(null);
    view_layout_return = null;
    view_layout_add_pic.setOnClickListener(null);
    view_layout_add_pic = null;
    view_iv_pic_delete.setOnClickListener(null);
    view_iv_pic_delete = null;
    view_iv_title_clear.setOnClickListener(null);
    view_iv_title_clear = null;
    view_iv_unit_clear.setOnClickListener(null);
    view_iv_unit_clear = null;
    view_iv_price_clear.setOnClickListener(null);
    view_iv_price_clear = null;
    view_iv_comment_clear.setOnClickListener(null);
    view_iv_comment_clear = null;
    view_bt_save.setOnClickListener(null);
    view_bt_save = null;
  }
}
