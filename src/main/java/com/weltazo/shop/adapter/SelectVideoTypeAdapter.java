/*
 * Lists categories as selectable rows. The row whose position equals selectIndex gets the selected
 * background and color_00C800 text; every other row gets the unselected background and
 * color_333333 text. A listener set through setOnItemClickLitener receives clicks, and the adapter
 * itself never changes selectIndex. To move the highlight, the caller calls setSelectIndex and
 * then notifies the adapter so the rows rebind.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoTypeAdapter extends RecyclerView.Adapter<SelectVideoTypeAdapter.MyViewHolder>  {
    private List<CategoryBean> list = new ArrayList<>();
    private Context context;
    private View inflater;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Position of the highlighted row; a value outside 0..size-1 highlights no row.
     */
    private int selectIndex = 0;

    public SelectVideoTypeAdapter(Context context, List<CategoryBean> list, int selectIndex) {
        this.context = context;
        this.list = list;
        this.selectIndex = selectIndex;
    }

    /**
     * Only stores the index; no rows are redrawn until the adapter is notified, for example with
     * notifyDataSetChanged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public SelectVideoTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each call, so this field holds only the most recently inflated row.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_select_product, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final SelectVideoTypeAdapter.MyViewHolder holder, int position) {
        CategoryBean e = list.get(position);
        // Both branches set the background and the text color, since a recycled holder may still
        // carry the other state from an earlier row.
        if (position == selectIndex) {
            holder.layout_item.setBackgroundResource(R.drawable.bg_item_selected);
            holder.product_value.setTextColor(context.getResources().getColor(R.color.color_00C800));
        } else {
            holder.layout_item.setBackgroundResource(R.drawable.bg_item_unselect);
            holder.product_value.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        holder.product_value.setText(e.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time, so the listener gets the row's current
                    // layout position even if items moved after this bind.
                    mOnItemClickLitener.onItemClick(holder, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(SelectVideoTypeAdapter.MyViewHolder holder, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item)
        RelativeLayout layout_item;
        @BindView(R.id.product_value)
        TextView product_value;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
