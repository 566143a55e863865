/*
 * Shows one order's details and, when the order has been rated, the comment fetched for the
 * current user and that order. initData sends an order-detail request, and refreshView fills the
 * order, shipping and address views. Only when the comment status is "1" does a second request
 * fetch the comment, which refreshCommentView turns into stars, a label, text and a picture grid.
 * The loaded order is kept in orderDetailBean and the comment in pCommentBean. The click handlers
 * read these: contact opens a chat, the tracking button opens a web page, and delete removes the
 * comment after a confirmation.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.CommentBean;
import com.evravex.atongmu.commonlibrary.bean.OrderDetailBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.PicListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.chat.chat.ChatActivity;

/**
 * @describe 说明描述：订单详情
 */
public class OrderDetailActivity extends OrderFlowActivity {
    private final static String TAG = "OrderDetailActivity_";

    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    @BindView(R.id.layout_contact)
    LinearLayout layout_contact;


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_completion_time)
    TextView tv_completion_time;
    @BindView(R.id.tv_postscript)
    TextView tv_postscript;
    @BindView(R.id.tv_note)
    TextView tv_note;

    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.tv_is_send)
    TextView tv_is_send;
    @BindView(R.id.tv_delivery_name)
    TextView tv_delivery_name;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;
    @BindView(R.id.address_name_receive)
    TextView address_name_receive;
    @BindView(R.id.address_phone_receive)
    TextView address_phone_receive;
    @BindView(R.id.address_detail_receive)
    TextView address_detail_receive;

    @BindView(R.id.cardview_comment)
    CardView cardview_comment;
    @BindView(R.id.tv_delete_comment)
    TextView tv_delete_comment;
    @BindView(R.id.iv_star1)
    ImageView iv_star1;
    @BindView(R.id.iv_star2)
    ImageView iv_star2;
    @BindView(R.id.iv_star3)
    ImageView iv_star3;
    @BindView(R.id.iv_star4)
    ImageView iv_star4;
    @BindView(R.id.iv_star5)
    ImageView iv_star5;
    @BindView(R.id.tv_comment_rs)
    TextView tv_comment_rs;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Adapter for the comment picture grid, built in initView over listPics.
     */
    private PicListAdapter adapter;
    /**
     * Backing list for the picture adapter; refreshCommentView refills this same instance rather
     * than assigning a new list.
     */
    private List<String> listPics=new ArrayList<>();
    /**
     * Comment loaded for this order. It is null before it arrives, when none was returned, or
     * after a successful delete. The delete handler reads its id.
     */
    private CommentBean pCommentBean=null;
    /**
     * Set by refreshView from the order request and null until that request succeeds, which the
     * contact and tracking handlers check.
     */
    OrderDetailBean orderDetailBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        // Pictures are laid out three per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        // Adds the right and bottom gap defined in SpaceItemDecoration around each picture.
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        adapter = new PicListAdapter(this, listPics);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Every end of the request chain below calls hideLoading: order failure, an order without
        // a comment, and both outcomes of the comment request. The loading state therefore lasts
        // until the last request finishes.
        showLoading();
        String mSellerId = "";
        String mBuyerId = "";
        // Only one side of the order is identified: a seller's uid goes in mSellerId and a buyer's
        // in mBuyerId, and the other stays an empty string.
        if (Contant.isSeller) {
            mSellerId = Contant.userBean.getUid();
        } else {
            mBuyerId = Contant.userBean.getUid();
        }
        // The order id comes from the inherited bean.
        HttpUtils.getOrderDetail(mBuyerId,mSellerId,bean.getId(), new DataRequestListener<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {
                // Order fields are shown before the comment is requested, so they appear even if
                // that second request fails.
                refreshView(data);
                // The comment is fetched only when comment_status is exactly "1"; any other value
                // hides the card without a second request.
                if(data.getComment_status().equals("1")){//已评价
                        if( Contant.isSeller){//卖家不可删除
                            // INVISIBLE rather than GONE keeps the delete button's space in the
                            // layout for sellers while hiding it.
                            tv_delete_comment.setVisibility(View.INVISIBLE);
                        }else {
                            tv_delete_comment.setVisibility(View.VISIBLE);
                        }
                    // Asks for the current user's comment on this order.
                    HttpUtils.getMyComment(Contant.userBean.getUid(), bean.getId(), new DataRequestListener<CommentBean>() {
                        @Override
                        public void onSuccess(CommentBean result) {
                            if (result != null) {
                                pCommentBean=result;
                                refreshCommentView(pCommentBean);
                            } else {//没有评论数据显示评论卡片，隐藏卡片
                                // A null result is handled like a failure: the card is hidden and
                                // an error toast is shown.
                                cardview_comment.setVisibility(View.GONE);
                                ToastUtils.showSafeToast(OrderDetailActivity.this, "评价数据加载失败!", ToastUtils.ToastError);
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailed(String error) {
                            //没有评论数据显示评论卡片，隐藏卡片
                            cardview_comment.setVisibility(View.GONE);
                            hideLoading();
                            ToastUtils.showSafeToast(OrderDetailActivity.this, "评价数据加载失败：" + error, ToastUtils.ToastError);
                        }
                    });
                }else{
                    //没有评论数据显示评论卡片，隐藏卡片
                    cardview_comment.setVisibility(View.GONE);
                    hideLoading();
                }
            }

            @Override
            public void onFailed(String error) {
                // Without order data no comment is requested, so the card is hidden here too.
                cardview_comment.setVisibility(View.GONE);
                hideLoading();
                ToastUtils.showSafeToast(OrderDetailActivity.this, "订单数据加载失败：" + error, ToastUtils.ToastError);
            }
        });
    }

    /**
     * Keeps the order for the click handlers, then copies its fields into the views; the shipping
     * block depends on distribution_status.
     */
    private void refreshView(OrderDetailBean data) {
        orderDetailBean=data;
        tv_order_no.setText(data.getOrder_no());
        tv_create_time.setText(data.getCreate_time());
        tv_pay_time.setText(data.getPay_time());
        tv_send_time.setText(data.getSend_time());
        tv_completion_time.setText(data.getCompletion_time());
        tv_postscript.setText(data.getPostscript());
        tv_note.setText(data.getNote());
        address_name.setText(data.getSel_true_name());
        address_phone.setText(data.getSel_mobile());
        // Only "1" counts as shipped; any other value shows "-" for both the courier name and the
        // code.
        if(data.getDistribution_status().equals("1")){//已发货
            tv_is_send.setText("已发货");
            // A shipped order may lack a freight record, in which case both courier views show a
            // not-found message instead.
            if(data.getFreight()!=null){
                tv_delivery_name.setText(data.getFreight().getFreight_name());
                tv_delivery_code.setText(data.getFreight().getDelivery_code());
            }else {
                tv_delivery_name.setText("未获取到快递信息");
                tv_delivery_code.setText("未获取到快递信息");
            }
        }else{
           tv_is_send.setText("未发货");
            tv_delivery_name.setText("-");
            tv_delivery_code.setText("-");
        }
        address_name_receive.setText(data.getAccept_name());
        address_phone_receive.setText(data.getMobile());
        // The receiver address is province, city, area and street joined by single spaces.
        address_detail_receive.setText(data.getAcc_province_str()+" "+data.getAcc_city_str()+" "+data.getAcc_area_str()+" "+data.getAcc_address());
    }

    /**
     * Fills the rating card from a comment: stars and label from the grade, then the text or a
     * placeholder, then the picture grid.
     */
    private void refreshCommentView(CommentBean result) {
        Log.d(TAG, "refreshCommentView:" + result.toString());

        //刷新评分颜色
        try {
            // Float.parseFloat throws for a null or non-numeric grade, before any star is changed.
            float rs = Float.parseFloat(result.getGrade());
            // Star n is lit when the grade is at least n, so a grade of 3.5 lights stars one to
            // three and leaves four and five normal.
            if (rs >= 5) {
                iv_star5.setBackgroundResource(R.drawable.star_light);
            } else {
                iv_star5.setBackgroundResource(R.drawable.star_normal);
            }
            if (rs >= 4) {
                iv_star4.setBackgroundResource(R.drawable.star_light);
            } else {
                iv_star4.setBackgroundResource(R.drawable.star_normal);
            }
            if (rs >= 3) {
                iv_star3.setBackgroundResource(R.drawable.star_light);
            } else {
                iv_star3.setBackgroundResource(R.drawable.star_normal);
            }
            if (rs >= 2) {
                iv_star2.setBackgroundResource(R.drawable.star_light);
            } else {
                iv_star2.setBackgroundResource(R.drawable.star_normal);
            }
            if (rs >= 1) {
                iv_star1.setBackgroundResource(R.drawable.star_light);
            } else {
                iv_star1.setBackgroundResource(R.drawable.star_normal);
            }
            // Label bands: 4 and above gives "好评", 2 up to below 4 gives "一般", and below 2 gives
            // "差评". For example, 3.5 gives "一般", and 0 lights no star and gives "差评".
            if (rs >= 4) {
                tv_comment_rs.setText("好评");
            } else if (rs >= 2) {
                tv_comment_rs.setText("一般");
            } else {
                tv_comment_rs.setText("差评");
            }
        } catch (Exception e) {
            // An unparseable grade shows all five stars as normal with the "未评分" label.
            iv_star1.setBackgroundResource(R.drawable.star_normal);
            iv_star2.setBackgroundResource(R.drawable.star_normal);
            iv_star3.setBackgroundResource(R.drawable.star_normal);
            iv_star4.setBackgroundResource(R.drawable.star_normal);
            iv_star5.setBackgroundResource(R.drawable.star_normal);
            tv_comment_rs.setText("未评分");
        }
        // A null or empty text both show the placeholder.
        if (TextUtils.isEmpty(result.getContents())){
            tv_comment_content.setText("未添加文字评价");
        }else{
            tv_comment_content.setText(result.getContents());
        }


        // Refills the list handed to the adapter in place; a null img_list empties the grid rather
        // than keeping earlier pictures.
        listPics.clear();
        listPics.addAll(result.getImg_list()==null?new ArrayList<String>():result.getImg_list());
        // Tells the adapter the whole list changed so the grid redraws with the new entries.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.layout_contact})
    public void layout_contact() {
        // orderDetailBean is null until the order request succeeds; a tap before that does nothing.
        if (orderDetailBean == null) {
            return;
        }
        // Opens a chat with the order's customer, passing its user id, nickname and avatar as the
        // toUser extras.
        Intent mIntent = new Intent(this, ChatActivity.class);
        mIntent.putExtra("toUserId", orderDetailBean.getUser_id());
        mIntent.putExtra("toUserName", orderDetailBean.getCus_nickname());
        mIntent.putExtra("toUserAvatar", orderDetailBean.getCus_avatar());
        startActivity(mIntent);
    }
    @OnClick({R.id.tv_check_url})
    public void tv_check_url() {
        // Only opens the tracking page when a freight record with a non-empty check URL exists.
        if(orderDetailBean==null||orderDetailBean.getFreight()==null||TextUtils.isEmpty(orderDetailBean.getFreight().getCheck_url())){
            ToastUtils.showSafeToast(this,"暂时没有可查看的物流信息！",ToastUtils.ToastInfo);
        }else {
            // Shows the courier's tracking page in the in-app web view under the title "查看物流".
            Intent mIntent = new Intent(this, WebViewActivity.class);
            mIntent.putExtra("title","查看物流");
            mIntent.putExtra("url", orderDetailBean.getFreight().getCheck_url());
            startActivity(mIntent);
        }
    }
    @OnClick({R.id.layout_return})
    public void layout_return(View view) {
        // Closes this screen.
        finish();
    }
    @OnClick({R.id.tv_delete_comment})
    public void tv_delete_comment(View view) {

        // Nothing is sent until the user confirms; the cancel callback does nothing.
        ConfirmDialogUtil.alertDialog(this, "删除提示", "评价删除后不可恢复，确认继续删除么？", new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(AlertDialog dialog) {
                // Deletes by the loaded comment's id on behalf of the current user.
                HttpUtils.goodsCommentDel(Contant.userBean.getUid(), pCommentBean.getId(), new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showSafeToast(OrderDetailActivity.this, "删除成功", ToastUtils.ToastSuccess);
                        // The deleted comment is no longer shown nor kept for another delete.
                        pCommentBean = null;
                        cardview_comment.setVisibility(View.GONE);
                        // The dialog is cancelled only on success; a failure just shows the error
                        // toast.
                        dialog.cancel();
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.showSafeToast(OrderDetailActivity.this, "删除失败:" + error, ToastUtils.ToastError);
                    }
                });
            }

            @Override
            public void cancel() {
            }

        });
    }

    /**
     * Spacing for the picture grid items.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Each cell gets ScreenUtils.dip2px(5) on its right and bottom and nothing on its left
            // or top, so gaps appear between and below the items.
            outRect.right = ScreenUtils.dip2px(5);
            outRect.bottom= ScreenUtils.dip2px(5);
        }
    }
}
