/*
 * Shows a seller's goods in a RecyclerView, one row per GoodInfoBean in the list passed to the
 * constructor. onCreateViewHolder inflates the single row layout, and the holder binds its views
 * by id. onBindViewHolder then fills those views from the bean at that position and hooks the
 * delete icon and edit label to the listener given to setOnItemClickLitener. The list is read
 * directly on every bind and count, so its owner must notify the adapter after changing it.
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

import com.evravex.atongmu.commonlibrary.bean.GoodInfoBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.Utils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class SellerGoodListAdapter extends RecyclerView.Adapter<SellerGoodListAdapter.MyViewHolder>{
    public static final String TAG = "SellerGoodListAdapter_";
    /**
     * The empty list is only a starting value: the constructor replaces it with the caller's
     * reference, which is kept and not copied, so later changes the caller makes to that list are
     * what this adapter shows.
     */
    private List<GoodInfoBean> list = new ArrayList<>();
    private Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it, and
     * the rows themselves live on through their holders.
     */
    private View inflater;//布局
    public SellerGoodListAdapter(Context context, List<GoodInfoBean> list){
        this.context = context;
        this.list = list;
    }
    //3个方法：1.创建视图，2.绑定数据 3.获取条目数
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context).inflate(R.layout.item_seller_good_list,parent,false);
        return new MyViewHolder(inflater);//调用内部类viewholder创建视图，传入inflater
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodInfoBean bean = list.get(position);
        //显示图片
        GlideUtil.getImgByUrl(context,"http://media-host.example"+bean.getImg(),holder.iv_pic
                , R.drawable.pic_defalt, ScreenUtils.dip2px(5.0F));
        //设置标题
        holder.good_name.setText(bean.getName());
        //商品类型
        holder.good_type_name.setText(bean.getUnit());
        //重量
        String weight = bean.getWeight();
        // The raw weight string goes through Utils.getJinLiang before display, so the row shows
        // the formatted value rather than the bean's text.
        holder.good_weight.setText(Utils.getJinLiang(weight));
        //价格
        holder.good_price.setText(bean.getSell_price());
        // The type code picks the status label: 0 approved, 1 deleted, 2 delisted, 3 pending
        // review, 4 rejected. Any other code, for example 7, shows the data-error prefix followed
        // by 7, so unexpected values stay visible.
        if(bean.getType() == 0){
            holder.tv_statu.setText("审核通过");
        }else if(bean.getType() == 1){
            holder.tv_statu.setText("已删除");
        }else if(bean.getType() == 2){
            holder.tv_statu.setText("已下架");
        }else if(bean.getType() == 3){
            holder.tv_statu.setText("待审核");
        }else if(bean.getType() == 4){
            holder.tv_statu.setText("审核不通过");
        }else{
            holder.tv_statu.setText("数据错误："+bean.getType());
        }
        //发布时间
        holder.tv_create_time.setText(bean.getCreate_time());
        // Listeners are set again on every bind. When a recycled holder is rebound, they replace
        // the ones from its previous item.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the tap is ignored. Otherwise the position is read
                // from the holder at tap time rather than from the captured position argument, so
                // it stays current if rows above were inserted or removed without this row being
                // rebound.
                if(mOnItemClickLitener != null) {
                    //调用删除点击触发的方法
                    mOnItemClickLitener.onItemDelete(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.tv_op_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickLitener != null) {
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
     * Both callbacks get the tapped holder and its layout position at the moment of the tap; what
     * delete and edit actually do is left entirely to the implementer.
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
        @BindView(R.id.good_name)
        TextView good_name;//商品名称
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.good_type_name)
        TextView good_type_name;
        @BindView(R.id.good_weight)
        TextView good_weight;
        @BindView(R.id.good_price)
        TextView good_price;
        @BindView(R.id.tv_statu)
        TextView tv_statu;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_op_edit)
        TextView tv_op_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Resolves the @BindView fields through
            // SellerGoodListAdapter$MyViewHolder_ViewBinding. The returned Unbinder is discarded,
            // so the fields stay bound for the holder's whole life.
            ButterKnife.bind(this,itemView);
        }
    }
}
