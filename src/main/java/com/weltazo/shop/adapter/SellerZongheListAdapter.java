/*
 * Shows a seller's videos in a RecyclerView using one uniform row layout, one row per VideoBean;
 * unlike SellerVideoListAdapter, no row is reserved for an end layout. onBindViewHolder fills
 * every row from its bean and puts the current user's address from the shared Contant.userBean
 * into each row. It also wires delete and edit to the listener given to setOnItemClickLitener. The
 * caller's list is used directly, so the caller must notify the adapter whenever it changes.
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

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class SellerZongheListAdapter extends RecyclerView.Adapter<SellerZongheListAdapter.MyViewHolder>{
    public static final String TAG = "ZongheListAdapter_";
    /**
     * Replaced by the constructor with the caller's list reference, which is kept rather than
     * copied.
     */
    private List<VideoBean> list = new ArrayList<>();
    private Context context;
    /**
     * Only the most recent inflated row; each onCreateViewHolder call overwrites it.
     */
    private View inflater;//布局
    public SellerZongheListAdapter(Context context, List<VideoBean> list){
        this.context = context;
        this.list = list;
    }
    //3个方法：1.创建视图，2.绑定数据 3.获取条目数
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row, including the last, uses this layout.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_zonghe_video_list,parent,false);
        return new MyViewHolder(inflater);//调用内部类viewholder创建视图，传入inflater
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Every position, including the last, is bound from its bean. Because the address
            // comes from Contant.userBean at bind time, a change to it appears only in rows bound
            // afterwards.
            final VideoBean bean = list.get(position);
            //显示图片
            GlideUtil.getImgByUrl(context, "http://media-host.example" + bean.getImg(), holder.iv_pic
                    , R.drawable.pic_defalt, ScreenUtils.dip2px(5.0F));
            //设置标题
            holder.video_title.setText(bean.getTitle());
            //地点：显示当前用户的地址
            holder.video_position.setText(Contant.userBean.getAddress());
            //发布时间
            holder.tv_create_time.setText(bean.getCreate_time());
            // Status string codes map as in the video list: "0" pending, "1" approved, and "2"
            // rejected with the reason appended; any other value shows the data-error prefix and
            // the raw code.
            if(bean.getStatu().equals("0")){
                holder.tv_statu.setText("待审核");
            }else if(bean.getStatu().equals("1")){
                holder.tv_statu.setText("审核通过");
            }else if(bean.getStatu().equals("2")){
                holder.tv_statu.setText("审核不通过:"+bean.getReasion());
            }else{
                holder.tv_statu.setText("数据错误："+bean.getStatu());
            }
            // Counts follow fixed labels; for example, 3 reviews shows the reviews label followed
            // by 3.
            holder.tv_zan.setText("收藏"+bean.getFavorite());
            holder.tv_pinglun.setText("评价"+bean.getComments());
            holder.tv_play.setText("播放"+bean.getVisit());
            // Listeners are reset on each rebind of a recycled holder. The position is read at tap
            // time, so it reflects any rows that shifted since binding.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener has been registered.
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

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //定义删除、编辑按钮的事件外部要调用
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Only delete and edit are reported here. Each callback gets the holder and its layout
     * position at the time of the tap.
     */
    public interface OnItemClickLitener{
        void onItemDelete(MyViewHolder holder, int pos);
        void onItemEdit(MyViewHolder holder,int pos);
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;//图片
        @BindView(R.id.video_title)
        TextView video_title;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.video_position)
        TextView video_position;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_play)
        TextView tv_play;
        @BindView(R.id.tv_statu)
        TextView tv_statu;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_op_edit)
        TextView tv_op_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the fields through SellerZongheListAdapter$MyViewHolder_ViewBinding. The
            // Unbinder is discarded, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this,itemView);
        }
    }
}
