/*
 * Shows each help video as a cover image and title, and reports taps with the row's position to an
 * optional listener. The cover URL is a fixed host followed by the bean's image path, loaded
 * through GlideUtil with the default picture drawable and a 5 dp value converted to pixels.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.bean.HelpVideoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import java.util.List;

/**
 * 帮助视频列表: 封面与标题, 点击播放
 */
public class HelpVideoAdapter extends RecyclerView.Adapter<HelpVideoAdapter.MyViewHolder> {

    private final Context context;
    private final List<HelpVideoBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public HelpVideoAdapter(Context context, List<HelpVideoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HelpVideoBean bean = list.get(position);
        // The image path is appended directly after the host, so it must carry its own leading
        // separator.
        GlideUtil.getImgByUrl(context, "http://videos.example" + bean.getImg(), holder.iv_image, R.drawable.pic_defalt, ScreenUtils.dip2px(5));
        holder.tv_title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time so the index matches the row's current
                    // place.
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
        ImageView iv_image;
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(MyViewHolder holder, int position);
    }
}
