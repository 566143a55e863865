/*
 * Wires the views of the video-editing screen into the fields of a SellerVideoAddActivity and
 * connects their clicks to its handlers, and unbind later undoes both. The constructor looks each
 * id up under a root view and stores the cast view in the activity. For each clickable view it
 * also keeps its own reference, so the listener can still be removed after the activity's fields
 * are cleared. Construction must come before any use of those fields, and unbind may be called
 * only once.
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
 * The private View fields mirror only the ten clickable views. Views bound just for reading, such
 * as mRootView or et_good_title, need no listener cleanup and so have no copy here.
 */
public class SellerVideoAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding already released.
   */
  private SellerVideoAddActivity target;

  private View layoutReturnView;

  private View layoutAddPicView;

  private View ivPicDeleteView;

  private View ivPhotoPlayView;

  private View layoutAddVideoView;

  private View ivVideoDeleteView;

  private View ivTitleClearView;

  private View layoutGoodTypeView;

  private View ivPositionClearView;

  private View btSaveView;

  /**
   * Searches the whole window decor view of the activity, so the content view must already be set;
   * a missing id makes the lookup throw IllegalStateException rather than leave a field null.
   */
  public SellerVideoAddActivity_ViewBinding(SellerVideoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any ancestor that holds these ids. findRequiredView throws when an id
   * is absent and castView throws when the view has another type, so a layout change that drops or
   * retypes one of these ids fails here at bind time.
   */
  public SellerVideoAddActivity_ViewBinding(final SellerVideoAddActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only read are found and cast in one step.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layout_return' and method 'viewOnclick'");
    target.layout_return = Utils.castView(view, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
    layoutReturnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eight of the ten listeners call viewOnclick, so that method must tell the source apart
        // from the passed view p0.
        target.viewOnclick(p0);
      }
    });
    target.tv_op_name = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tv_op_name'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_pic, "field 'layout_add_pic' and method 'viewOnclick'");
    target.layout_add_pic = Utils.castView(view, R.id.layout_add_pic, "field 'layout_add_pic'", LinearLayout.class);
    layoutAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_delete, "field 'iv_pic_delete' and method 'viewOnclick'");
    target.iv_pic_delete = Utils.castView(view, R.id.iv_pic_delete, "field 'iv_pic_delete'", ImageView.class);
    ivPicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_play, "field 'iv_photo_play' and method 'viewOnclick'");
    target.iv_photo_play = Utils.castView(view, R.id.iv_photo_play, "field 'iv_photo_play'", ImageView.class);
    ivPhotoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_video, "field 'layout_add_video' and method 'viewOnclick'");
    target.layout_add_video = Utils.castView(view, R.id.layout_add_video, "field 'layout_add_video'", LinearLayout.class);
    layoutAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'iv_video_delete' and method 'viewOnclick'");
    target.iv_video_delete = Utils.castView(view, R.id.iv_video_delete, "field 'iv_video_delete'", ImageView.class);
    ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.et_good_title = Utils.findRequiredViewAsType(source, R.id.et_good_title, "field 'et_good_title'", EditText.class);
    // The two clear icons go to clearEdit instead of viewOnclick; clearEdit likewise receives the
    // clicked icon and must decide between the title and the position field.
    view = Utils.findRequiredView(source, R.id.iv_title_clear, "field 'iv_title_clear' and method 'clearEdit'");
    target.iv_title_clear = Utils.castView(view, R.id.iv_title_clear, "field 'iv_title_clear'", ImageView.class);
    ivTitleClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_good_type, "field 'layout_good_type' and method 'viewOnclick'");
    target.layout_good_type = Utils.castView(view, R.id.layout_good_type, "field 'layout_good_type'", LinearLayout.class);
    layoutGoodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // view_type is kept as a plain View with no type check.
    target.view_type = Utils.findRequiredView(source, R.id.view_type, "field 'view_type'");
    target.tv_good_type = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tv_good_type'", TextView.class);
    target.et_good_position = Utils.findRequiredViewAsType(source, R.id.et_good_position, "field 'et_good_position'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_position_clear, "field 'iv_position_clear' and method 'clearEdit'");
    target.iv_position_clear = Utils.castView(view, R.id.iv_position_clear, "field 'iv_position_clear'", ImageView.class);
    ivPositionClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'viewOnclick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerVideoAddActivity target = this.target;
    // A second unbind finds target null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this instance unusable before any field is touched.
    this.target = null;

    // Nulling the activity's view fields means code that reads them after unbind sees null.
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
    target.layout_good_type = null;
    target.view_type = null;
    target.tv_good_type = null;
    target.et_good_position = null;
    target.iv_position_clear = null;
    target.bt_save = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were just cleared above; without this the views would keep calling into the released
    // activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutAddPicView.setOnClickListener(null);
    layoutAddPicView = null;
    ivPicDeleteView.setOnClickListener(null);
    ivPicDeleteView = null;
    ivPhotoPlayView.setOnClickListener(null);
    ivPhotoPlayView = null;
    layoutAddVideoView.setOnClickListener(null);
    layoutAddVideoView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
    ivTitleClearView.setOnClickListener(null);
    ivTitleClearView = null;
    layoutGoodTypeView.setOnClickListener(null);
    layoutGoodTypeView = null;
    ivPositionClearView.setOnClickListener(null);
    ivPositionClearView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
