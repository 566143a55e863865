/*
 * Connects an ExtractCashActivity to the views of its layout and routes their clicks back to its
 * methods. The constructor looks up each view by id in the source tree and stores the typed views
 * in the activity's fields. It also keeps its own reference to every clickable view and gives each
 * one a debouncing listener that calls the matching activity method. Both buttons send their
 * clicks to the same viewclick method, so that method must tell them apart by the view it
 * receives. unbind reverses all of this once: it clears the activity's fields and detaches every
 * listener, and a second call throws.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class ExtractCashActivity_ViewBinding implements Unbinder {
  private ExtractCashActivity target;

  private View tvAllNumberView;

  private View btnGetVertificodeView;

  private View btnConfirmView;

  private View layoutReturnView;

  private View tvOpNameView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the required lookups below fail and throw.
   */
  public ExtractCashActivity_ViewBinding(ExtractCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtractCashActivity_ViewBinding(final ExtractCashActivity target, View source) {
    this.target = target;

    View view;
    target.et_cash_number = Utils.findRequiredViewAsType(source, R.id.et_cash_number, "field 'et_cash_number'", EditText.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks the view's
    // type, so the same View object is stored in the activity field and also kept in
    // tvAllNumberView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_number, "field 'tv_all_number' and method 'tv_all_number'");
    target.tv_all_number = Utils.castView(view, R.id.tv_all_number, "field 'tv_all_number'", TextView.class);
    tvAllNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_all_number(p0);
      }
    });
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_vertificode, "field 'btn_get_vertificode' and method 'viewclick'");
    target.btn_get_vertificode = Utils.castView(view, R.id.btn_get_vertificode, "field 'btn_get_vertificode'", Button.class);
    btnGetVertificodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'viewclick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewclick(p0);
      }
    });
    // layout_return and tv_op_name are only click targets, so the activity gets no field for them.
    // Only this binding keeps these views, which lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op_name, "method 'tv_op_name'");
    tvOpNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_op_name(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractCashActivity target = this.target;
    // Because target is nulled right after this check, unbind works only once; any later call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cash_number = null;
    target.tv_yue = null;
    target.tv_all_number = null;
    target.et_verification_code = null;
    target.btn_get_vertificode = null;
    target.btn_confirm = null;

    // Each listener captured the activity through the final target parameter, so removing the
    // listeners drops the views' references to the activity.
    tvAllNumberView.setOnClickListener(null);
    tvAllNumberView = null;
    btnGetVertificodeView.setOnClickListener(null);
    btnGetVertificodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvOpNameView.setOnClickListener(null);
    tvOpNameView = null;
  }
}
