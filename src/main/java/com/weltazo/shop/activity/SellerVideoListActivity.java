/*
 * Shows the signed-in seller's videos as a pull-to-refresh list with paging and per-row delete,
 * edit, child-video and goods actions. A refresh asks the server for page 1 and rebuilds listData
 * around a trailing null entry. Each further page is inserted ahead of that entry by
 * setLoadMoreSuccess, which both paths share. isCanLoadMore gates load-more requests and page
 * tracks which page comes next. Adding or editing opens SellerVideoAddActivity with request code
 * 108, and a matching result code triggers a new refresh.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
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
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.SellerVideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerVideoListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "SellerVideoList_";
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.rl_circle_refresh)
    BGARefreshLayout rlCircleRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.layout_return)
    LinearLayout layout_return;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    private SellerVideoListAdapter adapter;
    /**
     * zh is never changed in this class, so every list request and every add or edit screen gets
     * 0.
     */
    private int zh = 0;
    /**
     * The adapter is built from this list and notified after each change here. Once a refresh
     * succeeds, the last element is a null placeholder that every later page is inserted before.
     */
    private List<VideoBean> listData = new ArrayList<>();
    /**
     * Cleared while a request is in flight and after an empty page; set again when a page brings
     * rows or a load-more fails.
     */
    private boolean isCanLoadMore = true;
    /**
     * The number of the last page whose rows are in listData.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_video_list;
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    @Override
    protected void initView() {
        rlCircleRefresh.setDelegate(this);
        // The true argument enables loading more in the refresh holder.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCircleRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);

        adapter = new SellerVideoListAdapter(this, listData);
        adapter.setOnItemClickLitener(new SellerVideoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemDelete(SellerVideoListAdapter.MyViewHolder holder, final int position) {
                Log.d(TAG, "onItemDelete :" + position);
                // The row's bean is captured now, so the delete request uses the id of the video
                // that was tapped even if the dialog stays open for a while.
                final VideoBean bean = listData.get(position);
                ConfirmDialogUtil.alertDialog(SellerVideoListActivity.this, "提示", "视频删除后不可恢复，确定要删除此视频么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(final AlertDialog dialog) {
                        HttpUtils.videoDel(Contant.userBean.getUid(), bean.getId(), new DataRequestListener<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Only the exact body "success" counts; any other text is shown in
                                // an error toast and the dialog stays open for another try.
                                if (data.equals("success")) {
                                    listData.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    // After removal, the rows behind the deleted one shift up by
                                    // one, and notifying their range rebinds them at their new
                                    // positions. Example: six entries, delete position 2, five
                                    // remain, and range (2, 3) is refreshed.
                                    if (position != listData.size()) {
                                        adapter.notifyItemRangeChanged(position, listData.size() - position);
                                    }
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showSafeToast(SellerVideoListActivity.this, "视频删除失败：" + data, ToastUtils.ToastError);
                                }
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                ToastUtils.showSafeToast(SellerVideoListActivity.this, "视频删除失败：" + errorMsg, ToastUtils.ToastError);
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }

            @Override
            public void onItemEdit(SellerVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemEdit :" + position);
                VideoBean bean = listData.get(position);
                Intent in = new Intent(SellerVideoListActivity.this, SellerVideoAddActivity.class);
                // Request code 108 is shared with the add button, so onActivityResult treats a
                // finished edit and a finished add the same way.
                in.putExtra("zh", zh);
                in.putExtra("bean", bean);
                startActivityForResult(in, 108);
            }

            @Override
            public void onItemChildVideoManager(SellerVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemChildVideoManager :" + position);
                VideoBean bean = listData.get(position);
                // These two actions open their screens without asking for a result, so coming back
                // from them does not refresh the list.
                Intent in = new Intent(SellerVideoListActivity.this, SellerChildVideoListActivity.class);
                in.putExtra("bean", bean);
                startActivity(in);
            }

            @Override
            public void onItemGoodManager(SellerVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemGoodManager :" + position);
                VideoBean bean = listData.get(position);
                Intent in = new Intent(SellerVideoListActivity.this, SellerGoodListActivity.class);
                in.putExtra("bean", bean);
                startActivity(in);
            }
        });

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayout);
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginRefreshing");
        // Blocking load-more during a refresh keeps a later-page request from landing in a list
        // that is about to be cleared.
        isCanLoadMore = false;
        HttpUtils.sellerVideoList(Contant.userBean.getUid(), zh, 1, "", new DataRequestListener<List<VideoBean>>() {
            @Override
            public void onSuccess(List<VideoBean> data) {
                // The page goes back to 1 only with the rows of page 1, so a failed refresh keeps
                // the page that the rows shown reached.
                page = 1;
                listData.clear();
                // The null placeholder goes in before the rows so setLoadMoreSuccess can insert at
                // size() - 1. With only the placeholder present, 10 rows go to index 0 and the
                // placeholder ends at index 10.
                listData.add(null);
                setLoadMoreSuccess(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.d(TAG, "sellerVideoList error :" + errorMsg);
                rlCircleRefresh.endRefreshing();
                // With no rows (and no placeholder) page 1 is still to come, from a refresh.
                isCanLoadMore = !listData.isEmpty();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when this call started a request; while one is pending or after an
        // empty page it returns false and asks for nothing.
        boolean cmore = false;
        if (isCanLoadMore) {
            isCanLoadMore = false;
            cmore = true;
            // page goes up before the request and is rolled back on failure, so a retry asks for
            // the page that failed.
            page++;
            HttpUtils.sellerVideoList(Contant.userBean.getUid(), zh, page, "", new DataRequestListener<List<VideoBean>>() {
                @Override
                public void onSuccess(List<VideoBean> data) {
                    setLoadMoreSuccess(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    Log.d(TAG, "indexVideoList error :" + errorMsg);
                    page--;
                    rlCircleRefresh.endLoadingMore();
                    isCanLoadMore = true;
                }
            });
        }
        return cmore;
    }

    /**
     * Starts the layout's refresh, which calls back into onBGARefreshLayoutBeginRefreshing through
     * the delegate set in initView.
     */
    public void beginRefreshing() {
        rlCircleRefresh.beginRefreshing();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public SpaceItemDecoration() {
        }

        /**
         * @param view   the child view to be laid out
         * @param parent RecyclerView this ItemDecoration is decorating
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Adds 5 pixels below every row, the placeholder row included.
            outRect.bottom = 5;

        }
    }

    /**
     * Serves both refresh and load-more, so it ends both indicators. It needs listData to hold the
     * placeholder: on an empty list the index size() - 1 would be -1 and addAll would throw.
     */
    public void setLoadMoreSuccess(List<VideoBean> data) {
        rlCircleRefresh.endLoadingMore();
        rlCircleRefresh.endRefreshing();
        listData.addAll(listData.size() - 1, data);
        adapter.notifyDataSetChanged();

        // An empty page stops further load-more until a refresh brings rows. For example, if page
        // 3 comes back empty, page stays 3 and no page 4 is asked for.
        if (data.size() == 0) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
    }

    @OnClick(R.id.layout_return)
    public void layout_return(View view) {
        finish();
    }

    @OnClick(R.id.layout_add)
    public void layout_add(View view) {
        Intent in = new Intent(this, SellerVideoAddActivity.class);
        in.putExtra("zh", zh);
        startActivityForResult(in, 108);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Both codes must be 108: the request code marks the add or edit screen, and that screen
        // must send back result code 108 for the list to reload. A plain back press leaves the
        // list as it is.
        if (resultCode == 108 && requestCode == 108) {
            beginRefreshing();
        }
    }
}
