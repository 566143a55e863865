/*
 * Refund detail screen built on OrderFlowActivity. The inherited header shows the order, and
 * initData then requests the refund record for the current user and that order's id. On success,
 * refreshView fills the refund fields, reloads the photo grid and turns the numeric status into a
 * label. It also reveals at most one action button, chosen by the status and the seller flag.
 * Action buttons open follow-up screens for a result; when one returns its matching code, this
 * screen returns 105 to its caller and closes.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.RefundBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.PicListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailActivity extends OrderFlowActivity {

    private static final String TAG = "RefundDetailActivity_";

    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_dispose_time)
    TextView tv_dispose_time;
    @BindView(R.id.tv_dispose_idea)
    TextView tv_dispose_idea;
    @BindView(R.id.tv_dispose_rs)
    TextView tv_dispose_rs;
    @BindView(R.id.tv_user_delivery_code)
    TextView tv_user_delivery_code;
    @BindView(R.id.tv_user_freight_name)
    TextView tv_user_freight_name;
    @BindView(R.id.bt_nomal_send)
    TextView bt_nomal_send;
    @BindView(R.id.bt_seller_handle)
    TextView bt_seller_handle;
    @BindView(R.id.bt_seller_receive)
    TextView bt_seller_receive;

    /**
     * refreshView clears and refills this same list and then notifies the adapter built on it.
     */
    private List<String> listPics = new ArrayList<>();
    private PicListAdapter adapter;
    /**
     * Read from the intent in initData; it decides which action button a given status reveals.
     */
    private boolean isSeller = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refunddetail;
    }

    @Override
    protected void initView() {
        // Three images per row; SpaceItemDecoration adds a 5 dp gap to the right of and below each
        // cell.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        adapter = new PicListAdapter(this, listPics);
        recyclerview.setAdapter(adapter);
        // All three action buttons start hidden; refreshView reveals at most one once the status
        // is known.
        bt_nomal_send.setVisibility(View.GONE);
        bt_seller_handle.setVisibility(View.GONE);
        bt_seller_receive.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Must run first: it reads bean from the intent, and bean.getId() in the request below
        // depends on it.
        super.initData();
        isSeller = getIntent().getBooleanExtra("isSeller",false);
        // Both callbacks hide the loading indicator, so it does not stay up after a failed
        // request; on failure the refund fields keep their layout text.
        showLoading();
        HttpUtils.refunds_detail(Contant.userBean.getUid(),bean.getId(), new DataRequestListener<RefundBean>() {
            @Override
            public void onSuccess(RefundBean t) {
                refreshView(t);
                hideLoading();
            }

            @Override
            public void onFailed(String error) {
                hideLoading();
            }
        });
    }

    /**
     * The parameter shadows the inherited order bean, so inside this method bean means the refund
     * record.
     */
    private void refreshView(RefundBean bean){
        //订单号
        tv_order_no.setText(bean.getOrder_no());
        //申请时间
        tv_time.setText(bean.getTime());
        //订单金额
        tv_amount.setText(bean.getAmount());
        //退货原因
        tv_content.setText(bean.getContent());
        //售后图片
        listPics.clear();
        // Clearing before addAll makes a second refresh replace the photos rather than append to
        // them.
        listPics.addAll(bean.getImg_list());
        adapter.notifyDataSetChanged();

        //处理时间
        tv_dispose_time.setText(bean.getDispose_time());
        //处理意见
        tv_dispose_idea.setText(bean.getDispose_idea());

        // 0 未处理   //待商家处理
        // 1 不退款  //拒绝申请
        // 2 同意退款  //退款完成
        // 3 要求买家退货  //待买家退货
        // 4 已退货    //待卖家收货

        //处理结果
        if (bean.getPay_status().equals("0")){
            tv_dispose_rs.setText("未处理-等待商家处理");
        }else if (bean.getPay_status().equals("1")){
            tv_dispose_rs.setText("已完成-商家拒绝退款");
        }else if (bean.getPay_status().equals("2")){
            tv_dispose_rs.setText("已完成-商家同意退款");
        }else if (bean.getPay_status().equals("3")){
            tv_dispose_rs.setText("已处理-商家要求退货-等待买家退货");
        }else if (bean.getPay_status().equals("4")){
            tv_dispose_rs.setText("已处理-商家要求退货-买家已退货-等待商家收货");
        }else {
            // Any status other than "0" to "4" lands here with the raw value appended, so status
            // "7" shows the error prefix followed by 7.
            tv_dispose_rs.setText("异常-" + bean.getPay_status());
        }

        //快递单号
        tv_user_delivery_code.setText(bean.getUser_delivery_code());
        //快递公司
        tv_user_freight_name.setText(bean.getUser_freight_name());


        // Only three role and status pairs show a button: seller with "0" gets handle, seller with
        // "4" gets receive, buyer with "3" gets send. Every other pair leaves all three hidden, as
        // initView set them.
        if (isSeller){
            //商家
            if (bean.getPay_status().equals("0")){
                //处理
                bt_seller_handle.setVisibility(View.VISIBLE);
            }else if (bean.getPay_status().equals("4")){
                //收货
                bt_seller_receive.setVisibility(View.VISIBLE);
            }
        }else {
            //买家
            if (bean.getPay_status().equals("3")){
                //发货
                bt_nomal_send.setVisibility(View.VISIBLE);
            }
        }


    }


    @OnClick(R.id.layout_return)
    public void layout_return(View view){
        finish();
    }

    @OnClick(R.id.bt_seller_handle)
    public void bt_seller_handle(View view){
        // Forwards the order bean, not the refund record, and waits under request code 107.
        Intent intent = new Intent(this,SellerDoRefundActivity.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent,107);
    }

    @OnClick(R.id.bt_nomal_send)
    public void bt_nomal_send(View view){
        Log.d(TAG,"立即发货");
        // Opens the shipping screen in buyer mode with the order bean, under request code 106.
        Intent intent = new Intent(this,SendGoodActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("isSeller", false);
        startActivityForResult(intent,106);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        Log.d(TAG,"requestCode = " +requestCode + ", resultCode = " + resultCode);
        // Request and result codes must both match; a child that finishes with any other code,
        // such as a cancel, leaves this screen open.
        if (requestCode == 106 && resultCode == 106){
            Intent intent = new Intent();
            intent.putExtra("result","success");
            // Both follow-ups return the same 105 code and "success" extra, so the caller cannot
            // tell which one finished.
            setResult(105, intent);
            finish();
        }
        else if (requestCode == 107 && resultCode == 107){
            Intent intent = new Intent();
            intent.putExtra("result","success");
            setResult(105, intent);
            finish();
        }
    }

    @OnClick(R.id.bt_seller_receive)
    public void bt_seller_receive(View view){

    }


    /**
     * Sets only the right and bottom offsets, so cells get no extra gap on their left or top edge;
     * the 5 dp is converted to pixels for each item.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.right = ScreenUtils.dip2px(5);
            outRect.bottom = ScreenUtils.dip2px(5);

        }
    }
}
