/*
 * Lets the user pick a courier from a two-column grid and enter a waybill number, then reports the
 * shipment for the current order bean. initData fetches the courier list. Tapping a cell stores
 * its index in selectIndex, which the adapter highlights and bt_commit reads. The isSeller extra
 * chooses between two requests: a seller's order delivery, which finishes with result code 102, or
 * a return shipment, which finishes with 106. Both pass the server's result string back under
 * "result". The selection and the number are checked before any request is sent.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.ExpBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.evravex.atongmu.commonlibrary.utils.StatusBarUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.ExpListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SendGoodActivity extends OrderFlowActivity {
	private static final String TAG = "SendGoodActivity_";

	@BindView(R.id.mRootView) LinearLayout mRootView;

	@BindView(R.id.recyclerview) RecyclerView recyclerview;

	@BindView(R.id.tv_freight_name) TextView tv_freight_name;
	@BindView(R.id.et_delivery_code) EditText et_delivery_code;
	@BindView(R.id.bt_commit) Button bt_commit;

	private List<ExpBean> listData = new ArrayList<>();
	private ExpListAdapter adapter;
	/**
	 * -1 means no courier is chosen, and bt_commit refuses to submit until a cell is tapped.
	 */
	private int selectIndex = -1;
	private boolean isSeller = false;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_sendgood;
	}

	@Override
	protected void initView() {
		setStatusTran();

		recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		SpaceItemDecoration decoration =  new SpaceItemDecoration();
		recyclerview.addItemDecoration(decoration);
		// The adapter receives the starting index here and later values through setSelectIndex,
		// because the int is passed by value.
		adapter = new ExpListAdapter(this,listData,selectIndex);
		adapter.setOnItemClickLitener(new ExpListAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(ExpListAdapter.MyViewHolder holder, int position) {
				// Tapping the already chosen cell does nothing. A new choice redraws every cell so
				// the old highlight clears, and shows the courier's name.
				if(selectIndex!=position) {
					selectIndex = position;
					adapter.setSelectIndex(selectIndex);
					adapter.notifyDataSetChanged();
					tv_freight_name.setText(listData.get(selectIndex).getFreight_name());
				}
			}
		});
		recyclerview.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		super.initData();
		// The extra defaults to false, so a launch without it takes the return-shipment path.
		isSeller = getIntent().getBooleanExtra("isSeller",false);

		showLoading();
		HttpUtils.getExpList(new DataRequestListener<List<ExpBean>>() {
			@Override
			public void onSuccess(List<ExpBean> list) {
				// A freshly loaded list clears the remembered choice, so bt_commit asks for a new
				// one.
				selectIndex = -1;
				listData.clear();
				listData.addAll(list);

				adapter.notifyDataSetChanged();

				hideLoading();
			}

			@Override
			public void onFailed(String errMsg) {
				// On failure the grid stays empty and no error is shown, so a submit then stops at
				// the selection check.
				hideLoading();
			}
		});
	}

	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(Rect outRect, View view,
								   RecyclerView parent, RecyclerView.State state) {
			// Each cell gets a right and a bottom gap of 5 dp, converted to pixels, spacing both
			// columns and rows.
			outRect.right = ScreenUtils.dip2px(5);
			outRect.bottom = ScreenUtils.dip2px(5);
		}
	}

	@OnClick({ R.id.layout_return})
	public void layout_return(View view) {
		finish();
	}

	@OnClick({ R.id.bt_commit})
	public void bt_commit(View view) {
		if(selectIndex==-1){
			ToastUtils.showSafeToast(SendGoodActivity.this, "请选择快递公司!", ToastUtils.ToastInfo);
			return;
		}
		// The size check catches an index left over from a longer list; it shows the same prompt
		// as no selection.
		if(listData.size()<=selectIndex){
			ToastUtils.showSafeToast(SendGoodActivity.this, "请选择快递公司!", ToastUtils.ToastInfo);
			return;
		}
		String expNumber = et_delivery_code.getText().toString();
		// Only an empty number is rejected; its format is not checked here.
		if(TextUtils.isEmpty(expNumber)){
			ToastUtils.showSafeToast(SendGoodActivity.this, "请输入正确的运单号!", ToastUtils.ToastInfo);
			return;
		}
		// Each callback below hides the loading view, on success and on failure alike.
		showLoading();
		if(isSeller) {
			// Seller path: the order id, the chosen courier's id and the number go to the delivery
			// request, and on success the caller receives result code 102.
			HttpUtils.order_delivery(Contant.userBean.getUid(), bean.getId(), listData.get(selectIndex).getId(), expNumber, new DataRequestListener<String>() {
				@Override
				public void onSuccess(String result) {
					ToastUtils.showSafeToast(SendGoodActivity.this, "发货成功！", ToastUtils.ToastSuccess);
					hideLoading();
					Intent intent = new Intent();
					intent.putExtra("result", result);
					setResult(102, intent);
					finish();
				}

				@Override
				public void onFailed(String errMsg) {
					hideLoading();
					ToastUtils.showSafeToast(SendGoodActivity.this, "发货失败：" + errMsg, ToastUtils.ToastError);
				}
			});
		}else{
			// Return path: the same arguments go to the refund freight request, which finishes
			// with result code 106 so the caller can tell the two outcomes apart.
			HttpUtils.refunds_freight(Contant.userBean.getUid(), bean.getId(), listData.get(selectIndex).getId(), expNumber, new DataRequestListener<String>() {
				@Override
				public void onSuccess(String result) {
					ToastUtils.showSafeToast(SendGoodActivity.this, "退货发货成功！", ToastUtils.ToastSuccess);
					hideLoading();
					Intent intent = new Intent();
					intent.putExtra("result", result);
					setResult(106, intent);
					finish();
				}

				@Override
				public void onFailed(String errMsg) {
					hideLoading();
					ToastUtils.showSafeToast(SendGoodActivity.this, "退货发货失败：" + errMsg, ToastUtils.ToastError);
				}
			});
		}
	}

	private void setStatusTran(){
		// Lets the root view fit the system windows so the content stays clear of the status bar
		// made transparent below.
		StatusBarUtil.setRootViewFitsSystemWindows(this, true);
		//设置状态栏透明
		StatusBarUtil.setTranslucentStatus(this);
		//设置状态栏使用深色文字图标风格
		if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
			//不支持深色风格时, 设置半透明的状态栏颜色
			StatusBarUtil.setStatusBarColor(this,0x55000000);
		}
	}
}
