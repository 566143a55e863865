/*
 * Shows the current user's withdrawal records in a pull-to-refresh list. initView makes this
 * activity the refresh layout's delegate and puts the adapter over listData. initData then starts
 * a refresh, and its callback fetches the whole list for Contant.userBean's uid and replaces the
 * rows. Load-more is refused, so the screen always shows the result of one full fetch.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.CashBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.ExtractRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExtractRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.rl_circle_refresh)
    BGARefreshLayout rlCircleRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ExtractRecordAdapter adapter;

    /**
     * The adapter is given this same list instance in initView. The list is cleared and refilled
     * but never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<CashBean> listData = new ArrayList<>();


    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }

    @BindView(R.id.layout_return)
    LinearLayout layout_return;


    @Override
    protected void initView() {
        rlCircleRefresh.setDelegate(this);
        BGANormalRefreshViewHolder mBGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        //设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        rlCircleRefresh.setRefreshViewHolder(mBGANormalRefreshViewHolder);

        adapter = new ExtractRecordAdapter(ExtractRecordActivity.this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // beginRefreshing reaches the request through the layout's delegate callback rather than
        // calling it directly, so the delegate set in initView must already be in place.
        beginRefreshing();
    }

    public void beginRefreshing() {

        rlCircleRefresh.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Contant.userBean is dereferenced here, so a refresh needs a logged-in user bean to be
        // set before it starts.
        HttpUtils.getWithdrawList(Contant.userBean.getUid(), new DataRequestListener<List<CashBean>>() {
            @Override
            public void onSuccess(List<CashBean> data) {
                // Clear-then-add replaces the rows: an empty result leaves an empty list. On
                // failure the old rows stay and only the spinner stops.
                listData.clear();
                listData.addAll(data);
                adapter.notifyDataSetChanged();
                refreshLayout.endRefreshing();


            }

            @Override
            public void onFailed(String message) {
                refreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the layout that no load-more has started, so it has no loading
        // state to end later.
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_extract_record;
    }


}
