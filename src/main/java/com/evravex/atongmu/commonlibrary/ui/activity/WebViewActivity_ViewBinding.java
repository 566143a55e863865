/*
 * Binds WebViewActivity's title TextView and WebView fields from a source view and makes a tap on
 * the layout_return view call layout_return(View) on the activity. Lookups throw if an id is
 * missing, so the layout must be set first. unbind nulls both fields, detaches the one listener
 * and may run only once.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravex.atongmu.commonlibrary.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View view2131427576;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.wb_view = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wb_view'", WebView.class);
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
    WebViewActivity target = this.target;
    // A second unbind fails here; target is cleared right after so the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.wb_view = null;

    view2131427576.setOnClickListener(null);
    view2131427576 = null;
  }
}
