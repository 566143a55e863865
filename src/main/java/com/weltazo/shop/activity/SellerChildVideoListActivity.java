/*
 * Shows a paged list of child videos under one parent video and lets the seller delete, edit or
 * add them. initData reads the parent from the intent and starts a refresh. The refresh layout
 * then calls back into this class, which fetches page 1 and rebuilds listData, while load-more
 * fetches the next page. Both paths hand their results to setLoadMoreSuccess, which inserts them
 * before a trailing null entry and sets isCanLoadMore. Edit and add open
 * SellerChildVideoAddActivity with request code 109, and a result code of 109 coming back starts a
 * fresh refresh.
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
import com.weltazo.shop.adapter.SellerChildVideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerChildVideoListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "SellerChildVideoList_";
    /**
     * Rows shared with the adapter. Once a refresh succeeds the list ends in one null entry, and
     * every later page is inserted in front of it.
     */
    private List<VideoBean> listData = new ArrayList<>();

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

    /**
     * Guards against overlapping loads: it is cleared at the start of each request and set again
     * after a non-empty page or a failure.
     */
    private boolean isCanLoadMore = true;
    private SellerChildVideoListAdapter adapter;
    /**
     * Number of the last page requested; a successful refresh resets it to 1 and load-more
     * advances it.
     */
    private  int page =1;
    /**
     * Parent video read from the intent in initData; its id selects which child videos are listed
     * and is passed on as parentID.
     */
    VideoBean bean ;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_child_video_list;
    }


    @Override
    protected void initView() {
        // Registers this activity as the delegate, so both pull-to-refresh and load-more arrive in
        // the two onBGARefreshLayout callbacks below.
        rlCircleRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCircleRefresh.setRefreshViewHolder(refreshViewHolder);

        adapter = new SellerChildVideoListAdapter(this, listData);
        adapter.setOnItemClickLitener(new SellerChildVideoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemDelete(SellerChildVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemDelete :" + position);
                // Read before the dialog opens, so the id sent for deletion is the one of the row
                // that was tapped.
                VideoBean videoBean = listData.get(position);
                ConfirmDialogUtil.alertDialog(SellerChildVideoListActivity.this, "提示", "子视频删除后不可恢复，确定要删除此子视频么？", new ConfirmDialogUtil.OnConfirmListener() {
                    @Override
                    public void sure(AlertDialog dialog) {
                        HttpUtils.childvideoDel(Contant.userBean.getUid(), videoBean.getId(), new DataRequestListener<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (result.equals("success")) {
                                    // The row is removed locally only after the server answers
                                    // "success", and the rows after it are then rebound. For
                                    // example, with 5 rows and position 1 deleted, the size
                                    // becomes 4 and rows 1 to 3 are rebound so their positions
                                    // stay correct.
                                    listData.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    // When the removed row was the last one, position equals the
                                    // new size and there is no range left to rebind.
                                    if (position != listData.size()) {
                                        adapter.notifyItemRangeChanged(position, listData.size() - position);
                                    }
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.showSafeToast(SellerChildVideoListActivity.this, "子视频删除失败：" + result, ToastUtils.ToastError);
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                ToastUtils.showSafeToast(SellerChildVideoListActivity.this, "子视频删除失败：" + error, ToastUtils.ToastError);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onItemEdit(SellerChildVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemEdit :" + position);
                // The tapped child goes along as bean, together with the parent's id, type and
                // location; layout_add opens the same screen with the same extras but without
                // bean.
                VideoBean beanTemp = listData.get(position);
                Intent intent = new Intent(SellerChildVideoListActivity.this, SellerChildVideoAddActivity.class);
                intent.putExtra("bean", beanTemp);
                intent.putExtra("parentID", bean.getId());
                intent.putExtra("type", bean.getTypes());
                intent.putExtra("location", bean.getLocation());
                startActivityForResult(intent, 109);
            }

            @Override
            public void onItemClick(SellerChildVideoListAdapter.MyViewHolder holder, int position) {
                Log.d(TAG, "onItemClick :" + position);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        bean = (VideoBean)getIntent().getSerializableExtra("bean");
        Log.d(TAG, "bean = " + bean);
        // Starts the layout's refresh, which calls onBGARefreshLayoutBeginRefreshing through the
        // delegate set in initView to load page 1.
        beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.d(TAG, "onBGARefreshLayoutBeginRefreshing");
        // Blocks load-more while page 1 is loading; setLoadMoreSuccess reopens it after a
        // non-empty result.
        isCanLoadMore  = false;
        // Always requests page 1, whatever the page field currently holds.
        HttpUtils.sellerVideoList(Contant.userBean.getUid(), 2, 1, bean.getId(), new DataRequestListener<List<VideoBean>>() {
            @Override
            public void onSuccess(List<VideoBean> result) {
                // Clearing and resetting the page only on success keeps the old rows visible, and
                // their page, if the reload fails.
                page = 1;
                listData.clear();
                // trailing null entry; new items are inserted before it
                listData.add(null);
                setLoadMoreSuccess(result);
            }

            @Override
            public void onFailed(String error) {
                Log.d(TAG, "getChildVideoList error :" + error);
                rlCircleRefresh.endRefreshing();
                // Re-enables load-more after a failed refresh only over rows still shown; with no
                // rows (and no trailing null) page 1 is still to come, from a refresh.
                isCanLoadMore  = !listData.isEmpty();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load started. Returning true leaves its
        // loading-more indicator running until endLoadingMore is called from either callback.
        if(isCanLoadMore) {
            isCanLoadMore = false;
            // Incremented before the request and rolled back on failure, so the next attempt asks
            // for the same page again.
            page++;
            HttpUtils.sellerVideoList(Contant.userBean.getUid(), 2, page, bean.getId(), new DataRequestListener<List<VideoBean>>() {
                @Override
                public void onSuccess(List<VideoBean> result) {
                    setLoadMoreSuccess(result);
                }

                @Override
                public void onFailed(String error) {
                    Log.d(TAG, "indexVideoList error :" + error);
                    page--;
                    rlCircleRefresh.endLoadingMore();
                    isCanLoadMore = true;
                }
            });
            return true;
        }
        return false;

    }

    public void beginRefreshing() {
        rlCircleRefresh.beginRefreshing();
    }

    public void setLoadMoreSuccess(List<VideoBean> videoList) {
        // Ends both indicators, because refresh and load-more share this method.
        rlCircleRefresh.endLoadingMore();
        rlCircleRefresh.endRefreshing();
        // Inserts before the trailing null. For example, [a, b, null] plus [c, d] inserts at index
        // 2 and gives [a, b, c, d, null].
        listData.addAll(listData.size() - 1, videoList);
        adapter.notifyDataSetChanged();
        // An empty page stops paging until the next refresh; a non-empty one allows another
        // load-more.
        if (videoList.size() == 0) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
    }

    @OnClick(R.id.layout_return)
    public void layout_return(View view){
        finish();
    }
    @OnClick(R.id.layout_add)
    public void layout_add(View view){
        Intent intent = new Intent(SellerChildVideoListActivity.this, SellerChildVideoAddActivity.class);
        intent.putExtra("parentID", bean.getId());
        intent.putExtra("type", bean.getTypes());
        intent.putExtra("location", bean.getLocation());
        startActivityForResult(intent, 109);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG,"requestCode = " +requestCode+", resultCode = "+resultCode);
        // Refreshes only when the request came from edit or add (109) and the result code is also
        // 109; any other result leaves the list as it is.
        if(resultCode == 109&&requestCode == 109){
            beginRefreshing();
        }

    }

    /**
     * Leaves a gap of 5 pixels below every row, since item decoration offsets are given in pixels.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 5;
        }
    }
}
