/*
 * ButterKnife binding for SellerChildVideoAddActivity. It resolves fifteen views from the root
 * view into the activity's fields. It attaches debouncing click listeners to eight of them: seven
 * call viewOnclick and the title-clear icon calls clearEdit. Each clickable view is also kept in a
 * private field, so unbind can null the activity's fields and then detach all eight listeners. The
 * binding is single use: unbind throws if it is called again.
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

public class SellerChildVideoAddActivity_ViewBinding implements Unbinder {
  private SellerChildVideoAddActivity target;

  /**
   * This and the seven fields below hold the eight clickable views. They exist only so that unbind
   * can reach each view to remove its listener.
   */
  private View view2131296809;

  private View view2131296778;

  private View view2131296746;

  private View view2131296744;

  private View view2131296779;

  private View view2131296768;

  private View view2131296763;

  private View view2131296452;

  public SellerChildVideoAddActivity_ViewBinding(SellerChildVideoAddActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter for correctness. Each required lookup throws at once if
   * its id is absent or has the wrong type, so a broken layout fails when the screen opens, not on
   * first use.
   */
  public SellerChildVideoAddActivity_ViewBinding(final SellerChildVideoAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    // Seven different views route to the same viewOnclick, so that method receives the clicked
    // view and has to tell the clicks apart from it.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'viewOnclick'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // tv_op_name and iv_pic are looked up without a listener, so tapping them does nothing from
    // this binding.
    target.tv_op_name = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tv_op_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_pic, "field 'layout_add_pic' and method 'viewOnclick'");
    target.layout_add_pic = Utils.castView(view, R.id.layout_add_pic, "field 'layout_add_pic'", LinearLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "field 'iv_pic_delete' and method 'viewOnclick'");
    target.iv_pic_delete = Utils.castView(view, R.id.iv_pic_delete, "field 'iv_pic_delete'", ImageView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // iv_video is display only. The play icon drawn over it, bound next, is the clickable part.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_play, "field 'iv_photo_play' and method 'viewOnclick'");
    target.iv_photo_play = Utils.castView(view, R.id.iv_photo_play, "field 'iv_photo_play'", ImageView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_video, "field 'layout_add_video' and method 'viewOnclick'");
    target.layout_add_video = Utils.castView(view, R.id.layout_add_video, "field 'layout_add_video'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'iv_video_delete' and method 'viewOnclick'");
    target.iv_video_delete = Utils.castView(view, R.id.iv_video_delete, "field 'iv_video_delete'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // The title field itself has no listener here; only the clear icon beside it does.
    target.et_good_title = Utils.findRequiredViewAsType(source, R.id.et_good_title, "field 'et_good_title'", EditText.class);
    // The one view that goes to clearEdit instead of viewOnclick, so renaming or merging that
    // handler means changing this callback too.
    view = Utils.findRequiredView(source, R.id.iv_title_clear, "field 'iv_title_clear' and method 'clearEdit'");
    target.iv_title_clear = Utils.castView(view, R.id.iv_title_clear, "field 'iv_title_clear'", ImageView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    // tv_type and tv_location are plain lookups with no click handling bound here.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The save button also goes through viewOnclick, so saving is one more branch of that shared
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'viewOnclick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerChildVideoAddActivity target = this.target;
    // Guards against a double unbind: target is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, so the views are no longer reachable through the
    // activity after unbinding.
    target.mRootView = null;
    target.layout_return = null;
    target.tv_op_name = null;
    target.iv_pic = null;
    target.layout_add_pic = null;
    target.iv_pic_delete = null;
    target.iv_video = null;
    target.iv_photo_play = null;
    target.layout_add_video = null;
    target.iv_video_delete = null;
    target.et_good_title = null;
    target.iv_title_clear = null;
    target.tv_type = null;
    target.tv_location = null;
    target.bt_save = null;

    // Each listener is removed from its view, and then the stored reference is dropped, so neither
    // the views nor the anonymous listeners keep the activity alive.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
