/*
 * Lists the goods attached to one video for its seller and lets them be deleted, edited or added.
 * initData takes the video from the intent extra and loads its goods into listData, the list
 * shared with the adapter. Add and edit open SellerGoodAddActivity for a result, and delete asks
 * for confirmation before calling the server. A successful delete, or the add page returning
 * result code 110, reloads the whole list.
 */
package com.weltazo.shop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.bean.GoodInfoBean;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ConfirmDialogUtil;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.SellerGoodListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个视频的商品: 列表, 删除, 编辑, 添加; 视频由 "bean" 传入
 */
public class SellerGoodListActivity extends BaseActivity {

    /**
     * Used both as the request code and as the result code the add page must return for a reload.
     */
    private static final int REQUEST_GOOD = 110;

    private VideoBean bean;
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<GoodInfoBean> listData = new ArrayList<>();
    private SellerGoodListAdapter adapter;
    private TextView tv_nodata;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_seller_good_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("商品管理");
        tv_nodata = findViewById(R.id.tv_nodata);
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGood(null);
            }
        });
        adapter = new SellerGoodListAdapter(this, listData);
        adapter.setOnItemClickLitener(new SellerGoodListAdapter.OnItemClickLitener() {
            @Override
            public void onItemDelete(SellerGoodListAdapter.MyViewHolder holder, int pos) {
                deleteGood(listData.get(pos));
            }

            @Override
            public void onItemEdit(SellerGoodListAdapter.MyViewHolder holder, int pos) {
                openGood(listData.get(pos));
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The video must be in the extra, since loadGoods and openGood both read its id.
        bean = (VideoBean) getIntent().getSerializableExtra("bean");
        loadGoods();
    }

    private void loadGoods() {
        // Requires Contant.userBean to be set, as the seller's uid is sent along with the video
        // id.
        HttpUtils.getGoodsInfo(0, Contant.userBean.getUid(), bean.getId(), new DataRequestListener<List<GoodInfoBean>>() {
            @Override
            public void onSuccess(List<GoodInfoBean> goods) {
                listData.clear();
                listData.addAll(goods);
                adapter.notifyDataSetChanged();
                // The no-data text shows only when the server returned an empty list.
                tv_nodata.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String message) {
                // On failure the rows already shown stay as they were.
                ToastUtils.showSafeToast(SellerGoodListActivity.this, "商品加载失败：" + message, ToastUtils.ToastError);
            }
        });
    }

    private void openGood(GoodInfoBean good) {
        Intent intent = new Intent(this, SellerGoodAddActivity.class);
        intent.putExtra("parentID", bean.getId());
        // A null good means adding; an edit also passes the good as "bean", and the video id
        // always goes as "parentID".
        if (good != null) {
            intent.putExtra("bean", good);
        }
        startActivityForResult(intent, REQUEST_GOOD);
    }

    private void deleteGood(final GoodInfoBean good) {
        ConfirmDialogUtil.alertDialog(this, "提示", "商品删除后不可恢复，确定要删除此商品么？", new ConfirmDialogUtil.OnConfirmListener() {
            @Override
            public void sure(final AlertDialog dialog) {
                HttpUtils.delGoods(good.getId(), Contant.userBean.getUid(), new DataRequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog closes only after the server confirms, so a failed delete
                        // leaves it open alongside the error toast.
                        dialog.dismiss();
                        loadGoods();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showSafeToast(SellerGoodListActivity.this, "商品删除失败：" + message, ToastUtils.ToastError);
                    }
                });
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the add page, leaves the list as it is.
        if (requestCode == REQUEST_GOOD && resultCode == REQUEST_GOOD) {
            loadGoods();
        }
    }
}
