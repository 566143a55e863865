/*
 * Binds the views of a user-info editing screen to the fields of a UserInfoEditActivity and sends
 * taps on seven views to its handler methods. The constructor looks up each id in a source view,
 * casts the view to the field's type, and, for clickable views, keeps the view in a private field
 * and attaches a DebouncingOnClickListener that calls the activity. Each lookup is required and
 * throws if the id is missing, so the layout must already be in place when binding starts. unbind
 * reverses the work: it nulls every bound field on the activity, detaches the seven listeners and
 * drops the stored views, and it may run only once per binding.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private UserInfoEditActivity target;

  /**
   * This field and the six below hold exactly the views that got click listeners, so unbind can
   * detach each one later; the layout_return view is kept only here, since the activity has no
   * field for it.
   */
  private View view2131427515;

  private View view2131427566;

  private View view2131427584;

  private View view2131427585;

  private View view2131427564;

  private View view2131427407;

  private View view2131427576;

  /**
   * Binds against the whole window decor view, so it only works once the activity's content view
   * has been set.
   */
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    // The description string names both the field and the method, so a missing id reports every
    // use of it in one error.
    view = Utils.findRequiredView(source, R.id.icon_head, "field 'icon_head' and method 'layout_change_head'");
    // castView throws if the found view is not a CircleImageView, naming the field in the message.
    target.icon_head = Utils.castView(view, R.id.icon_head, "field 'icon_head'", CircleImageView.class);
    view2131427515 = view;
    // The listener ignores further clicks until the main thread has posted back after the first
    // one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_change_head();
      }
    });
    // icon_head and layout_change_head both call layout_change_head(), so tapping the picture or
    // its surrounding row does the same thing.
    view = Utils.findRequiredView(source, R.id.layout_change_head, "field 'layout_change_head' and method 'layout_change_head'");
    target.layout_change_head = Utils.castView(view, R.id.layout_change_head, "field 'layout_change_head'", LinearLayout.class);
    view2131427566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_change_head();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_man, "field 'lin_man' and method 'lin_man'");
    target.lin_man = Utils.castView(view, R.id.lin_man, "field 'lin_man'", LinearLayout.class);
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_man();
      }
    });
    // iv_man and iv_woman get no listener; taps are taken by the lin_man and lin_woman rows that
    // hold them.
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_woman, "field 'lin_woman' and method 'lin_woman'");
    target.lin_woman = Utils.castView(view, R.id.lin_woman, "field 'lin_woman'", LinearLayout.class);
    view2131427585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_woman();
      }
    });
    target.iv_woman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.cardview_seller = Utils.findRequiredViewAsType(source, R.id.cardview_seller, "field 'cardview_seller'", CardView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layout_area' and method 'layout_area'");
    target.layout_area = Utils.castView(view, R.id.layout_area, "field 'layout_area'", LinearLayout.class);
    view2131427564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_area();
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.et_notic = Utils.findRequiredViewAsType(source, R.id.et_notic, "field 'et_notic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131427407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_save();
      }
    });
    target.layout_customer = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'layout_customer'", LinearLayout.class);
    // layout_return is bound only as a click target, and its handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    view2131427576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_return(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A second call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mRootView = null;
    target.icon_head = null;
    target.layout_change_head = null;
    target.lin_man = null;
    target.iv_man = null;
    target.lin_woman = null;
    target.iv_woman = null;
    target.et_nickname = null;
    target.et_phone = null;
    target.et_email = null;
    target.cardview_seller = null;
    target.layout_area = null;
    target.tv_area = null;
    target.et_address_detail = null;
    target.et_info = null;
    target.et_notic = null;
    target.btn_save = null;
    target.layout_customer = null;

    // Each anonymous listener captures the activity, so removing it from its view lets the view no
    // longer reach the activity.
    view2131427515.setOnClickListener(null);
    view2131427515 = null;
    view2131427566.setOnClickListener(null);
    view2131427566 = null;
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427585.setOnClickListener(null);
    view2131427585 = null;
    view2131427564.setOnClickListener(null);
    view2131427564 = null;
    view2131427407.setOnClickListener(null);
    view2131427407 = null;
    view2131427576.setOnClickListener(null);
    view2131427576 = null;
  }
}
