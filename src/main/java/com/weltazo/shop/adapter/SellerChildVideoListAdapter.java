/*
 * Lists videos with picture, creation time, title and review status, and closes the list with a
 * distinct end row. getItemViewType marks the last position as type 1, onCreateViewHolder inflates
 * the end layout for that type, and onBindViewHolder fills only the other rows from their
 * VideoBean. Taps on the row, the delete view and the edit view go to the three methods of one
 * OnItemClickLitener; the adapter does not change the list itself.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SellerChildVideoListAdapter extends RecyclerView.Adapter<SellerChildVideoListAdapter.MyViewHolder> {

    public static final String TAG = "ChildVideoListAdapter_";
    private List<VideoBean> list = new ArrayList<>();
    private Context context;
    private View inflater;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Keeps the caller's list itself, so its later contents appear once the adapter is notified.
     */
    public SellerChildVideoListAdapter(Context context, List<VideoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // With four items, positions 0 to 2 return 0 and position 3 returns 1; with one item, that
        // single item is the end row.
        if (position == (list.size() - 1)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the end layout; both layouts share MyViewHolder, whose
        // optional bindings tolerate ids a layout lacks.
        if (viewType == 0) {
            inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_child_video_list, parent, false);
            return new MyViewHolder(inflater);
        } else {
            inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_child_video_list_end, parent, false);
            return new MyViewHolder(inflater);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The last item uses the end layout and is not bound
        if (position != (list.size() - 1)) {
            VideoBean e = list.get(position);
            GlideUtil.getImgByUrl(context, "http://media-assets.example" + e.getImg(), holder.iv_pic, R.drawable.pic_defalt, ScreenUtils.dip2px(5));
            holder.video_createtime.setText(e.getCreate_time());
            holder.video_title.setText(e.getTitle());
            // Status codes 0, 1 and 2 map to fixed labels, and code 2 also appends getReasion();
            // any other code is shown after an error label. getStatu must be non-null, since
            // equals is called on it.
            if (e.getStatu().equals("0")) {
                holder.tv_statu.setText("待审核");
            } else if (e.getStatu().equals("1")) {
                holder.tv_statu.setText("审核通过");
            } else if (e.getStatu().equals("2")) {
                holder.tv_statu.setText("审核不通过:" + e.getReasion());
            } else {
                holder.tv_statu.setText("数据错误：" + e.getStatu());
            }
            // Each listener reads holder.getLayoutPosition() at click time, so it reports the
            // row's current position rather than one captured at bind.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemDelete(holder, holder.getLayoutPosition());
                    }
                }
            });
            holder.tv_op_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemEdit(holder, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(holder, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 一个回调接口OnItemClickListener
     */
    public interface OnItemClickLitener {
        /**
         * Called for taps on the whole row; onItemEdit and onItemDelete receive taps on tv_op_edit
         * and iv_delete. All three get the holder and its layout position.
         */
        void onItemClick(MyViewHolder view, int position);

        void onItemEdit(MyViewHolder view, int position);

        void onItemDelete(MyViewHolder view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The fields are nullable because either row layout can be bound here; for the end row,
     * onBindViewHolder never touches them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @Nullable
        @BindView(R.id.video_createtime)
        TextView  video_createtime;
        @Nullable
        @BindView(R.id.video_title)
        TextView  video_title;
        @Nullable
        @BindView(R.id.tv_statu)
        TextView  tv_statu;
        @Nullable
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @Nullable
        @BindView(R.id.tv_op_edit)
        TextView tv_op_edit;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
