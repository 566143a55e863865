/*
 * Lists help videos page by page with pull-to-refresh and load-more, and opens a tapped item in
 * the system video player. A refresh requests page 1 and, on success, resets page and replaces
 * listData. Each load-more requests page plus 1 and appends the result. isCanLoadMore gates the
 * two: it is cleared while a request is in flight and set again by the result, so a load-more
 * never overlaps another request and stops once a page comes back empty. listData is shared with
 * the adapter and is changed only in place, each change followed by notifyDataSetChanged.
 */
package com.weltazo.shop.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.HelpVideoBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.SystemUtil;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.HelpVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpVideoListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {




    @BindView(R.id.rl_circle_refresh)
    BGARefreshLayout rlCircleRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private HelpVideoAdapter helpVideoAdapter;

    private List<HelpVideoBean> listData = new ArrayList<>();


    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }


    @Override
    protected void initView() {

        rlCircleRefresh.setDelegate(this);
        BGANormalRefreshViewHolder mBGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        //设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        rlCircleRefresh.setRefreshViewHolder(mBGANormalRefreshViewHolder);

        helpVideoAdapter = new HelpVideoAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(helpVideoAdapter);

        // The position indexes listData directly, which holds because the adapter renders that
        // same list. The item's getUrl value is appended to a fixed prefix before it is opened.
        helpVideoAdapter.setOnItemClickLitener(new HelpVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(HelpVideoAdapter.MyViewHolder holder, final int position) {
                SystemUtil.openSystemVideo(HelpVideoListActivity.this,
                        "http://videos.example" + listData.get(position).getUrl());
            }
        });
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }


    public void beginRefreshing() {

        rlCircleRefresh.beginRefreshing();
    }

    /**
     * Number of the last page that was requested or loaded. Only a successful refresh sets it back
     * to 1.
     */
    private int page = 1;
    /**
     * 是否可以加载更多
     **/
    private boolean isCanLoadMore = true;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginRefreshing");
        // Blocks load-more while the refresh request is in flight, so the two requests cannot
        // interleave.
        isCanLoadMore = false;
        HttpUtils.getHelpVideoList(1, new DataRequestListener<List<HelpVideoBean>>() {
            @Override
            public void onSuccess(List<HelpVideoBean> data) {
                // The list and its page are reset only after a successful refresh, so a failed
                // refresh keeps the old rows and the page they reached.
                page = 1;
                listData.clear();
                setLoadMoreSuccess(data);

            }

            @Override
            public void onFailed(String message) {

                Log.d(TAG, "indexVideoList error :" + message);
                rlCircleRefresh.endRefreshing();
                // With no rows shown, page 1 is still to come: only a refresh may load it.
                isCanLoadMore = !listData.isEmpty();
            }
        });

    }

    private static final String TAG = "HelpVideoListActivity_";

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        // Example: after a refresh loads rows, the flag is true. Pulling up clears it, raises page
        // to 2 and requests page 2. If page 2 comes back empty, setLoadMoreSuccess leaves the flag
        // false, so further pulls return false.
        if (isCanLoadMore) {
            isCanLoadMore = false;
            page++;
            HttpUtils.getHelpVideoList(page, new DataRequestListener<List<HelpVideoBean>>() {
                @Override
                public void onSuccess(List<HelpVideoBean> data) {
                    setLoadMoreSuccess(data);

                }

                @Override
                public void onFailed(String message) {

                    Log.d(TAG, "indexVideoList error :" + message);
                    // 失败时回退页码并结束加载状态，以便重试同一页
                    page--;
                    rlCircleRefresh.endLoadingMore();
                    isCanLoadMore = true;
                }
            });
            // true tells the layout a load is under way; the callback ends it with endLoadingMore.
            // false means nothing was started.
            return true;
        } else {

            return false;
        }
    }

    /**
     * Serves both refresh and load-more results, so it ends both indicators, whichever one is
     * running.
     */
    public void setLoadMoreSuccess(List<HelpVideoBean> orderBeanList) {
        rlCircleRefresh.endLoadingMore();
        rlCircleRefresh.endRefreshing();
        listData.addAll(orderBeanList);
        helpVideoAdapter.notifyDataSetChanged();
        // An empty page is taken as the end of the data, so load-more stays off until the next
        // successful refresh.
        if (orderBeanList.size() == 0) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_video;
    }


}
