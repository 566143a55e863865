/*
 * Shows a list of voice entries, each row with an image, a name and a duration, and reports row
 * taps through an OnItemClickLitener. Every row is inflated from one layout, its fields are wired
 * by ButterKnife in the holder constructor, and it is filled from the VoiceBean at its bound
 * position.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.bean.VoiceBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SellerAudioListAdapter extends RecyclerView.Adapter<SellerAudioListAdapter.MyViewHolder> {

    public static final String TAG = "SellerAudioListAdapter_";
    private List<VoiceBean> list = new ArrayList<>();
    private Context context;
    private View inflater;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Holds the caller's list directly, so the adapter shows its later contents once notified.
     */
    public SellerAudioListAdapter(Context context, List<VoiceBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced on every call; it keeps only the last row created.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_audio_list, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VoiceBean e = list.get(position);

        // The image path is appended to a fixed base address and passed to GlideUtil together with
        // a default drawable and 5 dp converted to pixels.
        GlideUtil.getImgByUrl_CenterCrop(context, "http://media-assets.example" + e.getImg(), holder.iv_image, R.drawable.audio_pic_defalt, ScreenUtils.dip2px(5));

        holder.tv_audio_name.setText(e.getName());
        // The duration gets a double-prime mark appended, so a time of 12 shows as 12″.
        holder.tv_audio_secs.setText(e.getTime() + "″");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Uses the layout position at click time rather than the bound position, which
                    // may be stale after inserts or removals.
                    mOnItemClickLitener.onItemClick(holder, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 一个回调接口OnItemClickListener
     */
    public interface OnItemClickLitener {
        void onItemClick(MyViewHolder view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_audio_name)
        TextView  tv_audio_name;
        @BindView(R.id.tv_audio_secs)
        TextView  tv_audio_secs;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
