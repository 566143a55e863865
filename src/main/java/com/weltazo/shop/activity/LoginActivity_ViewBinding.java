/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its layout. The
 * constructor finds each required view by id in the given root and casts it into the matching
 * field. It then installs a DebouncingOnClickListener that forwards clicks: both buttons go to
 * viewclick, the checkbox and the "have read" label go to login_check_agree, and the two agreement
 * labels go to their own methods. Every clickable view is also kept in a private field so unbind
 * can remove its listener. unbind works once; it nulls the activity's fields and detaches each
 * listener.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, the bindings count as released.
   */
  private LoginActivity target;

  private View viewBtnGetVertificode;

  private View viewBtnLoginConfirm;

  private View viewLoginCheckAgree;

  private View viewTvLoginReaded;

  private View viewTvUserAgree;

  private View viewTvUserYinsi;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails with an exception that
    // includes the description string naming the field.
    target.et_login_username = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'et_login_username'", EditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_vertificode, "field 'btn_get_vertificode' and method 'viewclick'");
    target.btn_get_vertificode = Utils.castView(view, R.id.btn_get_vertificode, "field 'btn_get_vertificode'", Button.class);
    viewBtnGetVertificode = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not call viewclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_confirm, "field 'btn_login_confirm' and method 'viewclick'");
    target.btn_login_confirm = Utils.castView(view, R.id.btn_login_confirm, "field 'btn_login_confirm'", Button.class);
    viewBtnLoginConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_check_agree, "field 'login_check_agree' and method 'login_check_agree'");
    target.login_check_agree = Utils.castView(view, R.id.login_check_agree, "field 'login_check_agree'", ImageView.class);
    viewLoginCheckAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_check_agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_readed, "field 'tv_login_readed' and method 'login_check_agree'");
    target.tv_login_readed = Utils.castView(view, R.id.tv_login_readed, "field 'tv_login_readed'", TextView.class);
    viewTvLoginReaded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_check_agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tv_user_agree' and method 'tv_user_agree'");
    target.tv_user_agree = Utils.castView(view, R.id.tv_user_agree, "field 'tv_user_agree'", TextView.class);
    viewTvUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user_agree();
      }
    });
    // tv_user_yinsi has no field in LoginActivity, so this view is only looked up for its click
    // listener and is never cast.
    view = Utils.findRequiredView(source, R.id.tv_user_yinsi, "method 'tv_user_yinsi'");
    viewTvUserYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user_yinsi();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of clearing fields and listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_username = null;
    target.et_verification_code = null;
    target.btn_get_vertificode = null;
    target.btn_login_confirm = null;
    target.login_check_agree = null;
    target.tv_login_readed = null;
    target.tv_user_agree = null;

    // Listeners are removed through the kept references, because the activity fields were just
    // cleared and the privacy label was never stored in one.
    viewBtnGetVertificode.setOnClickListener(null);
    viewBtnGetVertificode = null;
    viewBtnLoginConfirm.setOnClickListener(null);
    viewBtnLoginConfirm = null;
    viewLoginCheckAgree.setOnClickListener(null);
    viewLoginCheckAgree = null;
    viewTvLoginReaded.setOnClickListener(null);
    viewTvLoginReaded = null;
    viewTvUserAgree.setOnClickListener(null);
    viewTvUserAgree = null;
    viewTvUserYinsi.setOnClickListener(null);
    viewTvUserYinsi = null;
  }
}
