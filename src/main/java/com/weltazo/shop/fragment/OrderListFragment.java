/*
 * Shows a paged order list for one status, in either the buyer or the seller view as isSeller
 * decides. The pull-down refresh and pull-up load-more callbacks both go through load. load
 * requests page 1 or the next page and either replaces or extends listData, the list the adapter
 * shares. isCanLoadMore blocks another load-more while a request runs and after a page comes back
 * empty. Row buttons open the detail, shipping and refund screens for a result, delete after
 * confirmation, or open the logistics web page. A matching result or a successful deletion starts
 * a refresh.
 */
package com.weltazo.shop.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseFragment;
import com.evravex.atongmu.commonlibrary.bean.OrderBean;
import com.evravex.atongmu.commonlibrary.bean.OrderDetailBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.activity.OrderDetailActivity;
import com.weltazo.shop.activity.RefundDetailActivity;
import com.weltazo.shop.activity.SendGoodActivity;
import com.weltazo.shop.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 一种状态的订单（0 全部 1 待付款 2 待发货 3 待收货 4 已完成 5 售后）: 下拉刷新, 上拉加载更多;
 * 行上的按钮打开对应的页面或请求, 页面报告订单变化时重新加载
 */
public class OrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /** Result codes the order screens report a change with: shipped, refund handled. */
    private static final int SENT = 102;
    private static final int REFUND_CHANGED = 105;

    /**
     * The order status this list is filtered by, passed to the server unchanged.
     */
    private final int status;
    private final boolean isSeller;
    private final List<OrderBean> listData = new ArrayList<>();
    private OrderListAdapter adapter;
    private BGARefreshLayout rlCircleRefresh;
    private TextView tv_nodata;
    /**
     * The last page loaded. Only load-more moves it forward, and a refresh resets it to 1 once it
     * succeeds.
     */
    private int page = 1;
    /**
     * False while a request is running and after the last page came back empty; checked before
     * each load-more.
     */
    private boolean isCanLoadMore = true;

    public OrderListFragment(int status, boolean isSeller) {
        this.status = status;
        this.isSeller = isSeller;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        tv_nodata = mRootView.findViewById(R.id.tv_nodata);
        rlCircleRefresh = mRootView.findViewById(R.id.rl_circle_refresh);
        rlCircleRefresh.setDelegate(this);
        rlCircleRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        // The adapter gets listData itself, so later clear and addAll calls show after
        // notifyDataSetChanged.
        adapter = new OrderListAdapter(getContext(), listData, isSeller);
        adapter.setOnItemClickLitener(new OrderListAdapter.OnItemClickLitener() {
            @Override
            public void bt_order_cancel(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_pay(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_refund(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_logistic(OrderListAdapter.MyViewHolder holder, int position) {
                showLogistics(listData.get(position));
            }

            @Override
            public void bt_order_receive(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_appraise(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_delete(OrderListAdapter.MyViewHolder holder, int position) {
                deleteOrder(listData.get(position));
            }

            @Override
            public void bt_order_refunddetail(OrderListAdapter.MyViewHolder holder, int position) {
                open(RefundDetailActivity.class, listData.get(position), REFUND_CHANGED);
            }

            @Override
            public void bt_order_changeprice(OrderListAdapter.MyViewHolder holder, int position) {
            }

            @Override
            public void bt_order_send(OrderListAdapter.MyViewHolder holder, int position) {
                open(SendGoodActivity.class, listData.get(position), SENT);
            }

            @Override
            public void bt_order_detail(OrderListAdapter.MyViewHolder holder, int position) {
                // Request code 0 matches neither SENT nor REFUND_CHANGED, so returning from the
                // detail screen never reloads the list.
                open(OrderDetailActivity.class, listData.get(position), 0);
            }
        });
        RecyclerView recyclerview = mRootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starting the refresh animation also calls onBGARefreshLayoutBeginRefreshing, which loads
        // page 1.
        rlCircleRefresh.beginRefreshing();
    }

    private void open(Class<?> screen, OrderBean order, int requestCode) {
        Intent intent = new Intent(getActivity(), screen);
        // Passes the order and the viewer's role under the keys bean and isSeller.
        intent.putExtra("bean", order);
        intent.putExtra("isSeller", isSeller);
        startActivityForResult(intent, requestCode);
    }

    /** The order's logistics page, as the order detail opens it. */
    private void showLogistics(OrderBean order) {
        // The user id goes in the first argument for a buyer and in the second for a seller, with
        // an empty string in the other one.
        HttpUtils.getOrderDetail(isSeller ? "" : Contant.userBean.getUid(), isSeller ? Contant.userBean.getUid() : "",
                order.getId(), new DataRequestListener<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean detail) {
                        // No freight record or an empty tracking URL means there is nothing to
                        // show, so only a toast appears.
                        if (detail.getFreight() == null || detail.getFreight().getCheck_url().equals("")) {
                            ToastUtils.showSafeToast(getActivity(), "暂时没有可查看的物流信息！", ToastUtils.ToastInfo);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "查看物流");
                        intent.putExtra("url", detail.getFreight().getCheck_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showSafeToast(getActivity(), "订单数据加载失败：" + message, ToastUtils.ToastError);
                    }
                });
    }

    private void deleteOrder(final OrderBean order) {
        ConfirmDialogUtil.alertDialog(getActivity(), "提示", "订单删除后不可恢复，确定要删除此订单么？", new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(final AlertDialog dialog) {
                // The dialog is dismissed only on success. On failure it stays open with a toast,
                // so the user can confirm again or cancel.
                HttpUtils.delOrder(order.getId(), Contant.userBean.getUid(), isSeller, new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.dismiss();
                        // Reloads from page 1, so the deleted order disappears and paging starts
                        // over.
                        rlCircleRefresh.beginRefreshing();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showSafeToast(getActivity(), "删除失败：" + message, ToastUtils.ToastError);
                    }
                });
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: the screen is opened with one of them and must return the same
        // value as its result for the list to reload.
        if ((requestCode == SENT && resultCode == SENT) || (requestCode == REFUND_CHANGED && resultCode == REFUND_CHANGED)) {
            rlCircleRefresh.beginRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Blocks load-more while the first page is in flight.
        isCanLoadMore = false;
        load(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter its loading-more state.
        if (!isCanLoadMore) {
            return false;
        }
        isCanLoadMore = false;
        // Advanced before the request so that load asks for it, and onFailed steps it back.
        // Example: after pages 1 and 2, this asks for page 3, and a failure returns page to 2.
        page++;
        load(false);
        return true;
    }

    private void load(final boolean refresh) {
        // A refresh always asks for page 1 and leaves page untouched until it succeeds.
        HttpUtils.getOrderList(Contant.userBean.getUid(), status, refresh ? 1 : page, isSeller, new DataRequestListener<List<OrderBean>>() {
            @Override
            public void onSuccess(List<OrderBean> orders) {
                // Only a successful refresh resets paging and drops the old rows; a load-more
                // appends.
                if (refresh) {
                    page = 1;
                    listData.clear();
                }
                listData.addAll(orders);
                adapter.notifyDataSetChanged();
                tv_nodata.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
                // Both are ended because the same callback serves both refresh and load-more.
                rlCircleRefresh.endRefreshing();
                rlCircleRefresh.endLoadingMore();
                // An empty page means the end was reached, so further load-more is refused until
                // the next refresh.
                isCanLoadMore = !orders.isEmpty();
            }

            @Override
            public void onFailed(String message) {
                if (!refresh) {
                    page--;
                }
                rlCircleRefresh.endRefreshing();
                rlCircleRefresh.endLoadingMore();
                // After a failure, load-more is allowed again only if something is already listed.
                isCanLoadMore = !listData.isEmpty();
                ToastUtils.showSafeToast(getActivity(), "订单加载失败：" + message, ToastUtils.ToastError);
            }
        });
    }
}
