/*
 * Binds a SettingActivity to its view tree with ButterKnife. The constructor stores two TextViews
 * on the activity and gives nine clickable views debounced listeners that forward taps to the
 * activity's handler methods. Each clicked view is also kept in a field of this binder, so unbind
 * can later detach its listener and drop the reference. unbind clears the target first, so it can
 * succeed only once per binder.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private SettingActivity target;

  /**
   * Holds the view wired to layout_return so unbind can remove its listener; each View field below
   * plays the same role for one of the other clickable views.
   */
  private View view7f0b00f8;

  private View view7f0b00ef;

  private View view7f0b00ed;

  private View view7f0b00f0;

  private View view7f0b00fa;

  private View view7f0b00ea;

  private View view7f0b00eb;

  private View view7f0b00fc;

  private View view7f0b00f1;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is not found in source,
   * using the quoted description in the message, so a layout missing any of these ids makes
   * binding fail at that lookup.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'settingCacheSize'", TextView.class);
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'layout_return'");
    view7f0b00f8 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // layout_return is the only handler that receives the clicked view; all the others are
        // called with no arguments.
        target.layout_return(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_changepwd, "method 'changePwd'");
    view7f0b00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cache, "method 'layout_cache'");
    view7f0b00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_im, "method 'layout_clear_im'");
    view7f0b00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_clear_im();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'layout_update'");
    view7f0b00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'layout_about'");
    view7f0b00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_about();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agree, "method 'layout_agree'");
    view7f0b00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yinsi, "method 'layout_yinsi'");
    view7f0b00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_yinsi();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company, "method 'layout_company'");
    view7f0b00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_company();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and nulling target before touching the views makes any repeated unbind throw instead
    // of acting on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCacheSize = null;
    target.setting_version = null;

    // Each listener is an anonymous class holding target, so removing it stops a view that
    // outlives this binder from keeping the activity reachable.
    view7f0b00f8.setOnClickListener(null);
    view7f0b00f8 = null;
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
    view7f0b00ed.setOnClickListener(null);
    view7f0b00ed = null;
    view7f0b00f0.setOnClickListener(null);
    view7f0b00f0 = null;
    view7f0b00fa.setOnClickListener(null);
    view7f0b00fa = null;
    view7f0b00ea.setOnClickListener(null);
    view7f0b00ea = null;
    view7f0b00eb.setOnClickListener(null);
    view7f0b00eb = null;
    view7f0b00fc.setOnClickListener(null);
    view7f0b00fc = null;
    view7f0b00f1.setOnClickListener(null);
    view7f0b00f1 = null;
  }
}
