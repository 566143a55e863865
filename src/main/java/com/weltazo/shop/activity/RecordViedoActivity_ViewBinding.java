/*
 * Binds a title TextView and a return LinearLayout into RecordViedoActivity by resource id and
 * clears both on unbind, which throws if called twice. Unlike the other binders shown, it attaches
 * no click listener to the return row.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltazo.shop.R;

public class RecordViedoActivity_ViewBinding implements Unbinder {
  private RecordViedoActivity target;

  @UiThread
  public RecordViedoActivity_ViewBinding(RecordViedoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordViedoActivity_ViewBinding(RecordViedoActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has a different class.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.layout_return = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layout_return'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordViedoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.layout_return = null;
  }
}
