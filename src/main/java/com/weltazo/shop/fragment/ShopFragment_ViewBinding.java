/*
 * Connects ShopFragment's annotated fields and click handler to views inside the given root view,
 * and undoes that on unbind. The constructor first lets the parent binding fill the inherited
 * header fields, then looks up this class's seven views. The three layout views also get a click
 * listener that forwards to onclick. They are kept in fields so unbind can detach those listeners
 * later. unbind clears this class's state before handing over to the parent, so each binding can
 * be released only once.
 */
package com.weltazo.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltazo.shop.R;

public class ShopFragment_ViewBinding extends UserInfoFragment_ViewBinding {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private ShopFragment target;

  private View layoutChanpinManagerView;

  private View layoutZongheManagerView;

  private View layoutHelpManagerView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain every one of these views.
    target.rlCircleRefresh = Utils.findRequiredViewAsType(source, R.id.rl_circle_refresh, "field 'rlCircleRefresh'", BGARefreshLayout.class);
    target.tv_chanpin_liulan = Utils.findRequiredViewAsType(source, R.id.tv_chanpin_liulan, "field 'tv_chanpin_liulan'", TextView.class);
    target.tv_zonghe_liulan = Utils.findRequiredViewAsType(source, R.id.tv_zonghe_liulan, "field 'tv_zonghe_liulan'", TextView.class);
    target.tv_shangpin_liulan = Utils.findRequiredViewAsType(source, R.id.tv_shangpin_liulan, "field 'tv_shangpin_liulan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chanpin_manager, "field 'layout_chanpin_manager' and method 'onclick'");
    target.layout_chanpin_manager = Utils.castView(view, R.id.layout_chanpin_manager, "field 'layout_chanpin_manager'", LinearLayout.class);
    layoutChanpinManagerView = view;
    // The debouncing listener stops clicks that follow too closely on a previous one before they
    // reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zonghe_manager, "field 'layout_zonghe_manager' and method 'onclick'");
    target.layout_zonghe_manager = Utils.castView(view, R.id.layout_zonghe_manager, "field 'layout_zonghe_manager'", LinearLayout.class);
    layoutZongheManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_manager, "field 'layout_help_manager' and method 'onclick'");
    target.layout_help_manager = Utils.castView(view, R.id.layout_help_manager, "field 'layout_help_manager'", LinearLayout.class);
    layoutHelpManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind call fails here rather than running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircleRefresh = null;
    target.tv_chanpin_liulan = null;
    target.tv_zonghe_liulan = null;
    target.tv_shangpin_liulan = null;
    target.layout_chanpin_manager = null;
    target.layout_zonghe_manager = null;
    target.layout_help_manager = null;

    // Removing the listeners releases the anonymous listener objects that hold the fragment, so
    // the views no longer reference it.
    layoutChanpinManagerView.setOnClickListener(null);
    layoutChanpinManagerView = null;
    layoutZongheManagerView.setOnClickListener(null);
    layoutZongheManagerView = null;
    layoutHelpManagerView.setOnClickListener(null);
    layoutHelpManagerView = null;

    // The parent clears the inherited header fields last, after this class's own state is gone.
    super.unbind();
  }
}
