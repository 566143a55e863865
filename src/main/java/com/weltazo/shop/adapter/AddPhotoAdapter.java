/*
 * Shows picture paths as thumbnails, where an item equal to "SELECT" is drawn as an add icon
 * instead of an image. Taps go to the PhotoClickListener: onAddPhoto for the add item,
 * onPhotoClick for a picture and onDeletePhoto for a picture's delete icon, each with the item's
 * position at tap time. At most maxSize items are shown.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoClickListener;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.weltazo.shop.R;

import java.util.List;

/**
 * 待上传的图片: 每张可预览、删除; 列表中的 "SELECT" 是添加图片的格子
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.MyViewHolder> {

    /**
     * A list entry equal to this is the add item, not a path.
     */
    private static final String SELECT = "SELECT";

    private final Context context;
    private final List<String> list;
    private final boolean readOnly;
    private final int maxSize;
    private final PhotoClickListener listener;

    /**
     * @param readOnly true to show the pictures only, without delete
     * @param maxSize  how many pictures the list may hold
     */
    public AddPhotoAdapter(Context context, List<String> list, boolean readOnly, int maxSize, PhotoClickListener listener) {
        this.context = context;
        this.list = list;
        this.readOnly = readOnly;
        this.maxSize = maxSize;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final boolean add = SELECT.equals(list.get(position));
        if (add) {
            holder.iv_photo.setImageResource(R.drawable.icon_add);
        } else {
            Glide.with(context).load(list.get(position)).apply(GlideOption.getPHOption()).into(holder.iv_photo);
        }
        // The delete icon appears only on a real picture in an editable list.
        holder.iv_delete.setVisibility(add || readOnly ? View.GONE : View.VISIBLE);
        // getLayoutPosition is read at tap time rather than using position, so the index stays
        // right after rows shift.
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    listener.onAddPhoto(holder.getLayoutPosition());
                } else {
                    listener.onPhotoClick(holder.getLayoutPosition());
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeletePhoto(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Items past maxSize are not shown: with maxSize 9 and nine pictures followed by "SELECT",
        // only the pictures show and the add item is hidden.
        return Math.min(list.size(), maxSize);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        ImageView iv_delete;

        public MyViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }
}
