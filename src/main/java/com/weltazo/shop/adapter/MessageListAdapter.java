/*
 * Shows a list of conversation rows in a RecyclerView, one MessageListBean per row.
 * onCreateViewHolder inflates the item layout and wraps it in a MyViewHolder whose views
 * ButterKnife fills in. onBindViewHolder then copies the bean's avatar, name, last content, unread
 * count and time into those views and attaches a click listener. Clicks go to the single
 * OnItemClickLitener set through setOnItemClickLitener. That field is read only when a click
 * happens, so it may be set before or after rows are bound.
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

import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.utils.StringUtils;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {
    public static final String TAG = "MessageListAdapter_";
    private Context context;
    private List<MessageListBean> list = new ArrayList();
    private View inflater;
    private MessageListAdapter.OnItemClickLitener mOnItemClickLitener;

    /**
     * Keeps the caller's list by reference, replacing the initial empty ArrayList, so getItemCount
     * and onBindViewHolder see the caller's later edits to that list; a null list makes
     * getItemCount throw.
     */
    public MessageListAdapter(Context context, List<MessageListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context).inflate(
                R.layout.item_message_list, parent, false);
        MessageListAdapter.MyViewHolder holder = new MessageListAdapter.MyViewHolder(inflater);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageListAdapter.MyViewHolder holder, int position) {
        final MessageListBean bean = list.get(position);
        GlideUtil.getImgByPath(context, "http://images.shop.example" + bean.getTargetUserAvatar(), holder.icon_user_head, R.drawable.default_head);
        holder.tv_toid_name.setText(bean.getTargetUserName());
        // Only type 3 shows the message text; every other type shows a fixed image placeholder
        // label instead of the content.
        if (bean.getType() == 3) {
            holder.tv_toid_content.setText(bean.getContent());
        } else {
            holder.tv_toid_content.setText("[图片]");
        }
        // Both branches set the badge visibility because holders are recycled: a row with 0 unread
        // hides the badge, and a row with, say, 5 shows it with the text "5".
        if (bean.getUnReadNum() == 0) {
            holder.layout_unread.setVisibility(View.GONE);
        } else {
            holder.layout_unread.setVisibility(View.VISIBLE);
            holder.tv_unread_num.setText(String.valueOf(bean.getUnReadNum()));
        }
        holder.tv_time.setText(StringUtils.friendlyTime(bean.getTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so the callback
                // gets the row's current index; with no listener set the click does nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_message_detail(holder, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_user_head)
        CircleImageView icon_user_head;
        @BindView(R.id.tv_toid_name)
        TextView tv_toid_name;
        @BindView(R.id.tv_toid_content)
        TextView tv_toid_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.layout_unread)
        RelativeLayout layout_unread;
        @BindView(R.id.tv_unread_num)
        TextView tv_unread_num;

        public MyViewHolder(View view) {
            super(view);
            // Binding has to happen here, before onBindViewHolder reads the fields, or they would
            // still be null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置Item点击监听
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(MessageListAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void bt_message_detail(MessageListAdapter.MyViewHolder holder, int position);
    }
}
