/*
 * Lists a seller's videos in a RecyclerView, one row per VideoBean, with the last position drawn
 * from a separate end layout. getItemViewType marks the last row as type 1, and onCreateViewHolder
 * picks the layout from that type. onBindViewHolder fills only the other rows from their beans and
 * wires four action views to the listener given to setOnItemClickLitener. The holder treats every
 * view as optional so that both layouts can share it. The caller's list is read directly, so the
 * caller must notify the adapter after changing it.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.Utils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class SellerVideoListAdapter extends RecyclerView.Adapter<SellerVideoListAdapter.MyViewHolder>{
    public static final String TAG = "VideoListAdapter_";
    /**
     * Replaced by the constructor with the caller's list reference, which is not copied; size and
     * items are always read from that list.
     */
    private List<VideoBean> list = new ArrayList<>();
    private Context context;
    /**
     * Holds only the last view inflated by onCreateViewHolder and is overwritten on each call.
     */
    private View inflater;//布局
    public SellerVideoListAdapter(Context context, List<VideoBean> list){
        this.context = context;
        this.list = list;
    }

    //两个itemType：最后一行使用结尾布局，其余使用普通列表布局
    @Override
    public int getItemViewType(int position) {
        // For example, with 5 items, position 4 gets type 1 and positions 0 to 3 get type 0. With
        // an empty list the comparison is against -1, which no position matches.
        if(position == list.size()-1){
            //最后一行
            return 1;
        }
        return 0;
    }
    //3个方法：1.创建视图，2.绑定数据 3.获取条目数
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the normal row layout. Any other value, which getItemViewType only ever
        // returns as 1, gets the end layout.
        if(viewType == 0){
            inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_video_list,parent,false);
        }else{
            inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_video_list_end,parent,false);
        }
        return new MyViewHolder(inflater);//调用内部类viewholder创建视图，传入inflater
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Repeats the last-position test from getItemViewType, so the end row is left exactly as
        // inflated. Its bean is never read and no listeners are set on it, which matters because
        // its optional view fields may be null.
        if(position != list.size() - 1) {
            final VideoBean bean = list.get(position);
            //显示图片
            GlideUtil.getImgByUrl(context, "http://media-host.example" + bean.getImg(), holder.iv_pic
                    , R.drawable.pic_defalt, ScreenUtils.dip2px(5.0F));
            //设置标题
            holder.video_title.setText(bean.getTitle());
            //类型
            String types = bean.getTypes();
            // The bean's types string goes through Utils.getTypeStr before display rather than
            // being shown raw.
            holder.video_type.setText(Utils.getTypeStr(types));
            //发布时间
            holder.tv_create_time.setText(bean.getCreate_time());
            // Status is a string code: "0" pending review, "1" approved, and "2" rejected, with
            // the bean's reason appended after the colon. Anything else shows the data-error
            // prefix and the raw code.
            if(bean.getStatu().equals("0")){
                holder.tv_statu.setText("待审核");
            }else if(bean.getStatu().equals("1")){
                holder.tv_statu.setText("审核通过");
            }else if(bean.getStatu().equals("2")){
                holder.tv_statu.setText("审核不通过:"+bean.getReasion());
            }else{
                holder.tv_statu.setText("数据错误："+bean.getStatu());
            }
            // Each count is shown after a fixed label (favorites, reviews, plays); for example, a
            // favorite count of 12 shows the favorites label followed by 12.
            holder.tv_zan.setText("收藏"+bean.getFavorite());
            holder.tv_pinglun.setText("评价"+bean.getComments());
            holder.tv_play.setText("播放"+bean.getVisit());
            // Listeners are replaced each time a recycled holder is rebound. Each one reads
            // getLayoutPosition at tap time, so the reported position is current even if rows
            // shifted after binding.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is registered, the tap does nothing.
                    if (mOnItemClickLitener != null) {
                        //调用删除点击触发的方法
                        mOnItemClickLitener.onItemDelete(holder, holder.getLayoutPosition());
                    }
                }
            });
            holder.tv_op_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        //调用编辑点击触发的方法
                        mOnItemClickLitener.onItemEdit(holder, holder.getLayoutPosition());
                    }
                }
            });
            // Child-video and goods management taps follow the same pattern as delete and edit,
            // each going to its own callback.
            holder.tv_op_childvideo_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        //调用子视频管理点击触发的方法
                        mOnItemClickLitener.onItemChildVideoManager(holder, holder.getLayoutPosition());
                    }
                }
            });
            holder.tv_op_good_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        //调用商品管理点击触发的方法
                        mOnItemClickLitener.onItemGoodManager(holder, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //定义删除、编辑按钮的事件外部要调用
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * An implementer must supply all four callbacks, including both management actions, even if it
     * only uses delete and edit.
     */
    public interface OnItemClickLitener{
        void onItemDelete(MyViewHolder holder, int pos);
        void onItemEdit(MyViewHolder holder,int pos);
        void onItemChildVideoManager(MyViewHolder holder,int pos);
        void onItemGoodManager(MyViewHolder holder,int pos);
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_pic)
        ImageView iv_pic;//图片
        @Nullable
        @BindView(R.id.video_title)
        TextView video_title;
        @Nullable
        @BindView(R.id.layout_type)
        LinearLayout layout_type;
        @Nullable
        @BindView(R.id.video_type)
        TextView video_type;
        @Nullable
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @Nullable
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @Nullable
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @Nullable
        @BindView(R.id.tv_play)
        TextView tv_play;
        @Nullable
        @BindView(R.id.tv_statu)
        TextView tv_statu;
        @Nullable
        @BindView(R.id.tv_op_childvideo_manager)
        TextView tv_op_childvideo_manager;
        @Nullable
        @BindView(R.id.tv_op_good_manager)
        TextView tv_op_good_manager;
        @Nullable
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @Nullable
        @BindView(R.id.tv_op_edit)
        TextView tv_op_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs for both row layouts. Any id absent from the chosen layout leaves that field
            // null.
            ButterKnife.bind(this,itemView);
        }
    }
}
