/*
 * Shows one text cell per courier, named by its freight name, and highlights the cell whose
 * position equals selectIndex with a selected background and green text. Taps are passed with
 * their position to an optional listener; the adapter does not change the selection itself.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.bean.ExpBean;
import com.weltazo.shop.R;

import java.util.List;

/**
 * 快递公司网格: 选中的一格变色
 */
public class ExpListAdapter extends RecyclerView.Adapter<ExpListAdapter.MyViewHolder> {

    private final Context context;
    private final List<ExpBean> list;
    /**
     * Position of the highlighted cell; a value outside 0 to size-1, such as -1, highlights none.
     */
    private int selectIndex;
    private OnItemClickLitener mOnItemClickLitener;

    public ExpListAdapter(Context context, List<ExpBean> list, int selectIndex) {
        this.context = context;
        this.list = list;
        this.selectIndex = selectIndex;
    }

    /**
     * Only stores the index; cells already on screen keep their look until rebound, for example
     * after notifyDataSetChanged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exp_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        boolean selected = position == selectIndex;
        holder.tv_exp_name.setText(list.get(position).getFreight_name());
        holder.tv_exp_name.setBackgroundResource(selected ? R.drawable.bg_item_selected : R.drawable.bg_item_unselect);
        holder.tv_exp_name.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_00C800 : R.color.color_333333));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener taps do nothing.
                if (mOnItemClickLitener != null) {
                    // Position is read at tap time, so it matches the row's current place.
                    mOnItemClickLitener.onItemClick(holder, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_exp_name;

        public MyViewHolder(View view) {
            super(view);
            tv_exp_name = view.findViewById(R.id.tv_exp_name);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(MyViewHolder holder, int position);
    }
}
