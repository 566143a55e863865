/*
 * Shows a list of image paths as square thumbnails in a RecyclerView, one row per path.
 * ButterKnife wires each row's iv_photo view when the holder is built, and Glide loads the image
 * for that position on every bind.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.ui.widget.SquareImageView;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter  extends RecyclerView.Adapter<PicListAdapter.AddPhotoViewHolder>{
    private List<String> mlist=new ArrayList<>();
    private Context mContext;
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * adapter is notified; the initial empty ArrayList is replaced.
     */
    public PicListAdapter(Context context,List list){
        mlist=list;
        mContext=context;
    }
    @NonNull
    @Override
    public PicListAdapter.AddPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_pic_list, parent, false);
        return new PicListAdapter.AddPhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PicListAdapter.AddPhotoViewHolder holder, int position) {
        // Each stored path is appended to a fixed base address to form the full image URL.
        Glide.with(mContext).load("http://media-assets.example"+mlist.get(position)).apply(GlideOption.getPHOption()).into(holder.ivPhoto);

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class AddPhotoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_photo)
        SquareImageView ivPhoto;
        public AddPhotoViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
