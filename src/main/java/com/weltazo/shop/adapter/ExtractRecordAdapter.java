/*
 * Fills one row per withdrawal with its amount in yuan, its creation time as given and a status
 * text.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.bean.CashBean;
import com.weltazo.shop.R;

import java.util.List;

/**
 * 提现记录: 金额, 时间, 状态
 */
public class ExtractRecordAdapter extends RecyclerView.Adapter<ExtractRecordAdapter.MyViewHolder> {

    private final Context context;
    private final List<CashBean> list;

    public ExtractRecordAdapter(Context context, List<CashBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_extract_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CashBean bean = list.get(position);
        // The amount is shown as the bean gives it, with no rounding or formatting.
        holder.tv_money.setText("提现 " + bean.getMoney() + " 元");
        holder.tv_time.setText(bean.getCreate_time());
        // Status "1" reads arrived and "2" failed; any other value, null included, reads as in
        // progress. Comparing from the literal keeps a null status from throwing.
        if ("1".equals(bean.getStatus())) {
            holder.tv_status.setText("已到账");
        } else if ("2".equals(bean.getStatus())) {
            holder.tv_status.setText("提现失败");
        } else {
            holder.tv_status.setText("处理中");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_time;
        TextView tv_status;

        public MyViewHolder(View view) {
            super(view);
            tv_money = view.findViewById(R.id.tv_money);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }
}
