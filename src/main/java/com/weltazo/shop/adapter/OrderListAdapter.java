/*
 * Shows a list of orders in a RecyclerView, one OrderBean per row. onCreateViewHolder inflates the
 * order item layout into a MyViewHolder filled by ButterKnife. onBindViewHolder writes the shop
 * avatar and name, goods image, name, spec, prices and quantity, then chooses the state text and
 * which action buttons show from the order's status fields. Every button and the row itself
 * forward clicks to the one OnItemClickLitener, passing the holder and its current layout
 * position. The listener field is read only at click time, so it can be set after binding.
 */
package com.weltazo.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.bean.OrderBean;
import com.evravex.atongmu.commonlibrary.utils.GlideUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    public static final String TAG = "OrderListAdapter_";
    private Context context;
    private List<OrderBean> list = new ArrayList();
    private View inflater;
    private boolean isSeller = false;
    private OrderListAdapter.OnItemClickLitener mOnItemClickLitener;

    /**
     * The list is kept by reference, not copied, so the caller changes rows by editing that list
     * and then notifying the adapter; isSeller is stored as given.
     */
    public OrderListAdapter(Context context, List<OrderBean> list, boolean isSeller) {
        this.context = context;
        this.list = list;
        this.isSeller = isSeller;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout root's layout parameters apply.
        inflater = LayoutInflater.from(context).inflate(
                R.layout.item_order_list, parent, false);
        OrderListAdapter.MyViewHolder holder = new OrderListAdapter.MyViewHolder(inflater);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OrderListAdapter.MyViewHolder holder, int position) {
        final OrderBean bean = list.get(position);
        // Image paths from the bean are appended to a fixed image host prefix, so the bean must
        // hold only the path part; a default drawable resource is passed alongside.
        GlideUtil.getImgByPath(context, "http://images.shop.example" + bean.getLogo(), holder.icon_order_head, R.drawable.default_head);
        holder.tv_order_shopname.setText(bean.getUsername());


        // The whole row reports through bt_order_detail, the same callback the detail button uses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_detail(holder, holder.getLayoutPosition());
                }
            }
        });
        // Every button is hidden before the status branches below turn some back on. Holders are
        // recycled, so without this reset a row would keep buttons shown for the order it
        // displayed earlier. A hidden button keeps its listener but cannot be tapped.
        holder.bt_order_cancel.setVisibility(View.GONE);
        // Each listener is created anew on every bind and replaces the previous one; it reads the
        // layout position at click time, so the callback gets the row's current index, not the one
        // it had when bound.
        holder.bt_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_cancel(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_pay.setVisibility(View.GONE);
        holder.bt_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_pay(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_refund.setVisibility(View.GONE);
        holder.bt_order_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_refund(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_logistic.setVisibility(View.GONE);
        holder.bt_order_logistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_logistic(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_receive.setVisibility(View.GONE);
        holder.bt_order_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_receive(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_appraise.setVisibility(View.GONE);
        holder.bt_order_appraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_appraise(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_delete.setVisibility(View.GONE);
        holder.bt_order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_delete(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_refunddetail.setVisibility(View.GONE);
        holder.bt_order_refunddetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_refunddetail(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_changeprice.setVisibility(View.GONE);
        holder.bt_order_changeprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_changeprice(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_send.setVisibility(View.GONE);
        holder.bt_order_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_send(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.bt_order_detail.setVisibility(View.GONE);
        holder.bt_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.bt_order_detail(holder, holder.getLayoutPosition());
                }
            }
        });

        // getStatus, getIs_send and getComment_status are compared with equals on the bean value,
        // so a null value throws. An unknown status leaves every button hidden and no state text.
        holder.tv_order_state.setText("");
        // At most one branch matches, and each turns on one or two buttons. For example, status
        // "2" with is_send "0" shows the awaiting-shipment text and only the send button, while
        // is_send "1" shows the logistics button instead.
        if (bean.getStatus().equals("1")) {
            //待付款
            holder.tv_order_state.setText("等待付款");
            holder.bt_order_changeprice.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("2")) {
            if (bean.getIs_send().equals("1")) {
                //待收货
                holder.tv_order_state.setText("等待收货");
                holder.bt_order_logistic.setVisibility(View.VISIBLE);
            } else {
                //待发货
                holder.tv_order_state.setText("等待发货");
                holder.bt_order_send.setVisibility(View.VISIBLE);
            }
        } else if (bean.getStatus().equals("3")) {
            // Cancelled (status "3") and payment-timeout (status "4") orders both offer only the
            // delete button.
            holder.tv_order_state.setText("订单取消");
            holder.bt_order_delete.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("4")) {
            holder.tv_order_state.setText("付款超时");
            holder.bt_order_delete.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("5")) {
            //完成
            if (bean.getComment_status().equals("1")) {
                //状态是已点评
                holder.tv_order_state.setText("已点评");
            } else {
                holder.tv_order_state.setText("订单完成");
            }
            // Status "5" shows the detail button whether or not comment_status is "1"; only the
            // state text differs.
            holder.bt_order_detail.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("6")) {
            //售后完成
            holder.tv_order_state.setText("售后完成");
            // Statuses "6" and "7" show the same state text, and only "6" also offers delete; "6",
            // "7" and "12" all offer the refund-detail button.
            holder.bt_order_delete.setVisibility(View.VISIBLE);
            holder.bt_order_refunddetail.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("7")) {
            holder.tv_order_state.setText("售后完成");
            holder.bt_order_refunddetail.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("12")) {
            holder.tv_order_state.setText("售后中");
            holder.bt_order_refunddetail.setVisibility(View.VISIBLE);
        }

        // Passes 5 dp converted to pixels, so the last argument scales with screen density.
        GlideUtil.getImgByUrl(context, "http://images.shop.example" + bean.getImg(), holder.iv_order_pic, R.drawable.pic_defalt, ScreenUtils.dip2px(5.0F));
        // getGoods_array must be non-null here; its value is read once and reused for both the
        // empty check and the text.
        holder.tv_order_goodname.setText(bean.getGoods_array().getName());
        String value=bean.getGoods_array().getValue();
        // TextUtils.isEmpty treats both null and "" as empty, so a goods entry without a spec
        // value shows the default-spec label rather than a blank.
        if(TextUtils.isEmpty(value)){
            holder.tv_order_product.setText("默认规格");
        }else {
            holder.tv_order_product.setText(value);
        }

        // The unit price is the order amount shared by the pieces; the total is the order amount.
        holder.tv_order_singleprice.setText(bean.getUnitPrice());
        holder.tv_order_num.setText(bean.getGoods_nums());
        holder.tv_order_totalprice.setText(bean.getOrder_amount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_order_head)
        CircleImageView icon_order_head;
        @BindView(R.id.tv_order_shopname)
        TextView tv_order_shopname;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.iv_order_pic)
        ImageView iv_order_pic;
        @BindView(R.id.tv_order_goodname)
        TextView tv_order_goodname;
        @BindView(R.id.tv_order_product)
        TextView tv_order_product;
        @BindView(R.id.tv_order_singleprice)
        TextView tv_order_singleprice;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_order_totalprice)
        TextView tv_order_totalprice;
        @BindView(R.id.bt_order_cancel)
        TextView bt_order_cancel;
        @BindView(R.id.bt_order_pay)
        TextView bt_order_pay;
        @BindView(R.id.bt_order_refund)
        TextView bt_order_refund;
        @BindView(R.id.bt_order_logistic)
        TextView bt_order_logistic;
        @BindView(R.id.bt_order_receive)
        TextView bt_order_receive;
        @BindView(R.id.bt_order_appraise)
        TextView bt_order_appraise;
        @BindView(R.id.bt_order_delete)
        TextView bt_order_delete;
        @BindView(R.id.bt_order_refunddetail)
        TextView bt_order_refunddetail;
        @BindView(R.id.bt_order_changeprice)
        TextView bt_order_changeprice;
        @BindView(R.id.bt_order_send)
        TextView bt_order_send;
        @BindView(R.id.bt_order_detail)
        TextView bt_order_detail;

        public MyViewHolder(View view) {
            super(view);
            // Binding must run in the constructor, before onBindViewHolder reads the fields, or
            // they would still be null.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 设置Item点击监听
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OrderListAdapter.OnItemClickLitener mOnItemClickLitener) {
        // Replaces any earlier listener; passing null turns every click on the rows into a no-op,
        // because each click handler checks for null.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * One method per action button plus bt_order_detail, which both the detail button and the row
     * itself call; each gets the holder and its layout position at the time of the click.
     */
    public interface OnItemClickLitener {
        void bt_order_cancel(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_pay(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_refund(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_logistic(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_receive(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_appraise(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_delete(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_refunddetail(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_changeprice(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_send(OrderListAdapter.MyViewHolder holder, int position);

        void bt_order_detail(OrderListAdapter.MyViewHolder holder, int position);
    }
}
