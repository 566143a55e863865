/*
 * Seller order overview tab: shows how many shop orders are in each state and opens the order list
 * on the matching tab when a row is tapped. The counts are fetched again on every onResume, so
 * they are current after returning from the order list or any other screen.
 */
package com.weltazo.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserInfoByOrderBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.activity.OrderListActivity;

/**
 * 订单: 店铺页头, 各状态的订单数; 点击打开订单列表的对应标签
 */
public class OrderFragment extends UserInfoFragment {

    private TextView tv_waitforpay;
    private TextView tv_waitforsend;
    private TextView tv_waitforfinish;
    private TextView tv_waitforrefund;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        tv_waitforpay = mRootView.findViewById(R.id.tv_waitforpay);
        tv_waitforsend = mRootView.findViewById(R.id.tv_waitforsend);
        tv_waitforfinish = mRootView.findViewById(R.id.tv_waitforfinish);
        tv_waitforrefund = mRootView.findViewById(R.id.tv_waitforrefund);
        // The tabs of OrderListActivity: 0 all, 1 to pay, 2 to send, 3 to receive, 5 after-sale.
        openTab(R.id.layout_all_order, 0);
        openTab(R.id.layout_tv_waitforpay, 1);
        openTab(R.id.layout_tv_waitforsend, 2);
        openTab(R.id.layout_tv_waitforfinish, 3);
        openTab(R.id.layout_tv_waitforrefund, 5);
    }

    /**
     * Each click builds a fresh Intent with the captured tab index and isSeller set to true.
     */
    private void openTab(int id, final int position) {
        mRootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("isSeller", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume instead of once, so the counts follow changes made elsewhere.
        // Like the other seller tabs, it requires a logged-in user.
        HttpUtils.getShopOrderCounts(Contant.userBean.getUid(), new DataRequestListener<UserInfoByOrderBean>() {
            @Override
            public void onSuccess(UserInfoByOrderBean counts) {
                tv_waitforpay.setText(counts.getWaitforpay());
                tv_waitforsend.setText(counts.getWaitforsend());
                tv_waitforfinish.setText(counts.getWaitforfinish());
                tv_waitforrefund.setText(counts.getWaitforrefund());
            }

            @Override
            public void onFailed(String message) {
                // A failure leaves the previous counts in place.
                ToastUtils.showSafeToast(getActivity(), "订单数量加载失败：" + message, ToastUtils.ToastError);
            }
        });
    }
}
