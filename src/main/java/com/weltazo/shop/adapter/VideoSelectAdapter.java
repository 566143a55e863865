/*
 * Shows one cell per video file path, letting Glide draw a frame from each video with
 * GlideOption.getPHOption(), and passes the tapped cell's position to the listener.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.module.photoselect.IonItemClickListener;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.weltazo.shop.R;

import java.util.List;

/**
 * 本机视频网格: 每格是视频的画面, 点击选中
 */
public class VideoSelectAdapter extends RecyclerView.Adapter<VideoSelectAdapter.MyViewHolder> {

    private final Context context;
    private final List<String> list;
    private final IonItemClickListener listener;

    /**
     * The listener is called on every tap without a null check, so it must not be null.
     */
    public VideoSelectAdapter(Context context, List<String> list, IonItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).apply(GlideOption.getPHOption()).into(holder.iv_video);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after items move.
                listener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_video;

        public MyViewHolder(View view) {
            super(view);
            iv_video = view.findViewById(R.id.iv_video);
        }
    }
}
