/*
 * Seller profile tab. On top of the parent's header setup, it shows the shop's balance and cash
 * figures fetched from the server, and it wires four rows to the withdrawal, seller order list,
 * profile edit and settings screens. The balance is loaded once in initData and again whenever an
 * ExtractCashEvent arrives on the event bus, so a finished withdrawal shows without leaving the
 * tab. Bus registration lasts from initData to onDestroyView.
 */
package com.weltazo.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.SellerBalanceBean;
import com.evravex.atongmu.commonlibrary.event.BaseEvent;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.IBusReceiver;
import com.evravex.atongmu.commonlibrary.event.bus.ExtractCashEvent;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.otto.Subscribe;
import com.evravex.atongmu.commonlibrary.ui.activity.SettingActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.UserInfoEditActivity;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.activity.ExtractCashActivity;
import com.weltazo.shop.activity.OrderListActivity;

/**
 * 我的: 店铺页头, 余额; 提现、店铺订单、修改资料、设置的入口; 提现后重新加载余额
 */
public class MineFragmentSeller extends UserInfoFragment implements IBusReceiver {

    private TextView tv_balance;
    private TextView tv_cash;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        tv_balance = mRootView.findViewById(R.id.tv_balance);
        tv_cash = mRootView.findViewById(R.id.tv_cash);
        // Each Intent is built once here and reused for every click on its row.
        open(R.id.layout_extract_cash, new Intent(getActivity(), ExtractCashActivity.class));
        // Opens the order list with isSeller true, as OrderFragment does for its tabs.
        open(R.id.layout_my_order, new Intent(getActivity(), OrderListActivity.class).putExtra("isSeller", true));
        open(R.id.layout_edit_info, new Intent(getActivity(), UserInfoEditActivity.class));
        open(R.id.layout_setting, new Intent(getActivity(), SettingActivity.class));
    }

    private void open(int id, final Intent intent) {
        mRootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The parent's setup runs before registering on the bus and loading the balance.
        super.initData();
        BusManagerUtils.register(this);
        loadBalance();
    }

    private void loadBalance() {
        // Needs a logged-in user, since Contant.userBean is dereferenced without a check.
        HttpUtils.getSellerBalance(Contant.userBean.getUid(), new DataRequestListener<SellerBalanceBean>() {
            @Override
            public void onSuccess(SellerBalanceBean balance) {
                tv_balance.setText(balance.getBalance());
                tv_cash.setText(balance.getCash());
            }

            @Override
            public void onFailed(String message) {
                // On failure the previous figures stay on screen and only a toast is shown.
                ToastUtils.showSafeToast(getActivity(), "余额加载失败：" + message, ToastUtils.ToastError);
            }
        });
    }

    @Subscribe
    public void extractCash(ExtractCashEvent event) {
        loadBalance();
    }

    @Override
    public void onDestroyView() {
        BusManagerUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public BaseEvent getBaseEvent() {
        return null;
    }

    @Override
    public BaseEvent getBaseEvent(String packageMark) {
        return null;
    }
}
