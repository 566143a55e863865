/*
 * Shows a list of AddressAreaBean items in a RecyclerView, one row per item with its area name,
 * and passes each row tap to one listener set from outside. The adapter keeps a reference to the
 * list it was given rather than a copy. Any change to that list needs a notify call on the adapter
 * before the rows change.
 */
package com.evravex.atongmu.commonlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.bean.AddressAreaBean;

import java.util.List;

/**
 * 一级地区的列表
 */
public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Read on every bind and on every count, so the list must not be null, and each item must not
     * be null when its row is bound.
     */
    private final List<AddressAreaBean> list;
    /**
     * Null until setOnItemClickLitener runs, and taps that come before then are ignored.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public AddressSelectAdapter(Context context, List<AddressAreaBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_area, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv_area_name.setText(list.get(position).getArea_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it matches the row's place in the current layout.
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
        TextView tv_area_name;

        public MyViewHolder(View view) {
            super(view);
            tv_area_name = view.findViewById(R.id.tv_area_name);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(MyViewHolder holder, int position);
    }
}
