/*
 * Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder (not served by any registry here):
 * the header and footer texts of a BGARefreshLayout, and whether it loads more at the end.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {

    final boolean loadingMoreEnabled;
    private final Context context;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    TextView makeLabel(String text) {
        TextView label = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setVisibility(View.GONE);
        return label;
    }
}
