/*
 * Shows the current user's videos in a pull-to-refresh list, loads further pages on demand, and
 * lets each row be edited or deleted. A pull-down refresh fetches page 1 and replaces listData,
 * while load-more fetches the next page and appends it. Both end in setLoadMoreSuccess, which
 * closes the indicators and reopens load-more unless the page came back empty. isCanLoadMore is
 * the shared gate: it is cleared while a request is pending, so load-more does not start during a
 * refresh or another load-more. Add and edit both launch SellerVideoAddActivity with request code
 * 108, and a matching 108 result triggers a new refresh.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.weltazo.shop.adapter.SellerZongheListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerZongheListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
	private static final String TAG = "ZongheListActivity_";
	@BindView(R.id.mRootView) LinearLayout mRootView;

	@BindView(R.id.rl_circle_refresh) BGARefreshLayout rlCircleRefresh;
	@BindView(R.id.recyclerview) RecyclerView recyclerview;
	@BindView(R.id.layout_return) LinearLayout layout_return;
	@BindView(R.id.layout_add) LinearLayout layout_add;
	@BindView(R.id.vs_no_data)
	ViewStub vs_no_data;
	private View noDataView;

	private TextView tv_nodata;
	private List<VideoBean> listData = new ArrayList<>();
	private SellerZongheListAdapter adapter;

	/**
	 * Gate checked by onBGARefreshLayoutBeginLoadingMore. It is false while a request is pending,
	 * after an empty page, and after a failed refresh with no rows.
	 */
	private boolean isCanLoadMore = true;

	/**
	 * Number of the last page appended to listData; a successful refresh puts it back to 1.
	 */
	private int page = 1;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_zonghe_video_list;
	}

	@Override
	protected void initView() {
		rlCircleRefresh.setDelegate(this);
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);

		rlCircleRefresh.setRefreshViewHolder(refreshViewHolder);
		adapter = new SellerZongheListAdapter(this,listData);
		adapter.setOnItemClickLitener(new SellerZongheListAdapter.OnItemClickLitener() {
			@Override
			public void onItemDelete(SellerZongheListAdapter.MyViewHolder holder, final int position) {
				Log.d(TAG,"onItemDelete :"+position);

				// The bean is read before the dialog opens so that the confirm callback can send
				// its id.
				final  VideoBean bean = listData.get(position);
				ConfirmDialogUtil.alertDialog(SellerZongheListActivity.this, "提示",
						"视频删除后不可恢复，确定要删除此视频么？", new ConfirmDialogUtil.OnConfirmListener() {
							@Override
							public void sure(final AlertDialog dialog) {
								HttpUtils.videoDel(Contant.userBean.getUid(),bean.getId(), new DataRequestListener<String>() {
									@Override
									public void onSuccess(String result) {
										// Only the exact string "success" removes the row. Any
										// other result is shown as the failure text and the dialog
										// stays open.
										if (result.equals("success")) {
											listData.remove(position);
											adapter.notifyItemRemoved(position);
											// After a removal the rows below shift up by one, so
											// their bound positions are refreshed. When the last
											// row was removed, position equals the new size and
											// nothing follows it. Example: removing index 2 of 5
											// rows leaves 4 and rebinds indices 2 to 3.
											if(position!=listData.size()) {
												adapter.notifyItemRangeChanged(position, listData.size() - position);
											}

											dialog.dismiss();
										}else {
											ToastUtils.showSafeToast(SellerZongheListActivity.this,"视频删除失败："+result, ToastUtils.ToastError);
										}
									}

									@Override
									public void onFailed(String errMsg) {
										ToastUtils.showSafeToast(SellerZongheListActivity.this,"视频删除失败："+errMsg, ToastUtils.ToastError);
									}
								});
							}

							@Override
							public void cancel() {

							}
						});
			}

			@Override
			public void onItemEdit(SellerZongheListAdapter.MyViewHolder holder, int position) {
				Log.d(TAG,"onItemEdit :"+position);
				VideoBean bean = listData.get(position);
				Intent intent = new Intent(SellerZongheListActivity.this,SellerVideoAddActivity.class);
				// Both the add and edit paths pass zh=1, and edit also passes the bean. 108 is the
				// request code that onActivityResult checks.
				intent.putExtra("zh",1);
				intent.putExtra("bean",bean);
				startActivityForResult(intent,108);
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerview.setLayoutManager(layoutManager);
		recyclerview.addItemDecoration(new SpaceItemDecoration());
		recyclerview.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		beginRefreshing();
	}

	public void showNoDataView(){
		if(noDataView == null){
			// A ViewStub can be inflated only once. The first call inflates it and sets the hint
			// text, and later calls just make the inflated view visible again.
			noDataView = vs_no_data.inflate();
			tv_nodata = findViewById(R.id.tv_nodata);
			tv_nodata.setText("赶紧添加综合视频吧！");
			return;
		}
		noDataView.setVisibility(View.VISIBLE);
	}
	public void hideNoDataView(){
		if(noDataView != null){
			noDataView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		Log.d(TAG,"onBGARefreshLayoutBeginRefreshing");
		isCanLoadMore = false;
		// The third argument is the page number, fixed at 1 for a refresh; load-more passes page
		// in the same slot.
		HttpUtils.sellerVideoList(Contant.userBean.getUid(),1, 1, "",new DataRequestListener<List<VideoBean>>() {
			@Override
			public void onSuccess(List<VideoBean> result) {
				// The list and its page are reset only once the first page arrives, so a failed
				// refresh keeps the old rows on screen and the page they reached.
				page = 1;
				listData.clear();
				if(result.size()==0){
					showNoDataView();
				}else {
					hideNoDataView();
				}
				setLoadMoreSuccess(result);
			}

			@Override
			public void onFailed(String errMsg) {
				Log.d(TAG,"sellerVideoList error :"+errMsg);
				rlCircleRefresh.endRefreshing();
				// With no rows shown, page 1 is still to come: only a refresh may load it.
				isCanLoadMore = !listData.isEmpty();
			}
		});
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// The method returns true when a load has been started and false when none is allowed.
		if(isCanLoadMore) {
			isCanLoadMore = false;
			// The page is raised before the request and rolled back on failure, so the next
			// load-more asks for the failed page again.
			page++;

			HttpUtils.sellerVideoList(Contant.userBean.getUid(),1, page, "",new DataRequestListener<List<VideoBean>>() {
				@Override
				public void onSuccess(List<VideoBean> list) {
					setLoadMoreSuccess(list);
				}

				@Override
				public void onFailed(String errMsg) {
					Log.d(TAG,"indexVideoList error :"+errMsg);
					page--;
					rlCircleRefresh.endLoadingMore();
					isCanLoadMore = true;
				}
			});
			return true;
		}
		return false;
	}

	public void beginRefreshing(){
		rlCircleRefresh.beginRefreshing();
	}

	/**
	 * Shared end point of refresh and load-more. It ends both indicators, whichever one is active,
	 * appends the rows and redraws the list. An empty page stops load-more until a later refresh
	 * or load-more brings back rows.
	 */
	public void setLoadMoreSuccess(List<VideoBean> result){
		rlCircleRefresh.endLoadingMore();
		rlCircleRefresh.endRefreshing();
		listData.addAll(result);
		adapter.notifyDataSetChanged();
		if(result.size()==0){
			isCanLoadMore = false;
		}else {
			isCanLoadMore = true;
		}
	}

	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(Rect outRect, View view,
								   RecyclerView parent, RecyclerView.State state) {
			// Adds a 5 px gap under every row.
			outRect.bottom = 5;
		}
	}

	@OnClick({ R.id.layout_return})
	public void layout_return(View view) {
		finish();
	}

	@OnClick({ R.id.layout_add})
	public void layout_add(View view) {
		Intent intent = new Intent(SellerZongheListActivity.this,SellerVideoAddActivity.class);
		intent.putExtra("zh",1);
		startActivityForResult(intent,108);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG,"requestCode = "+requestCode+", resultCode = "+resultCode);
		// Both the request code and the result code must be 108 for the list to be fetched again;
		// any other result leaves the list as it is.
		if (resultCode== 108 && requestCode==108){
			beginRefreshing();
		}
	}
}
