/*
 * Shows a seller's shop page. The page has the inherited header filled from cached user info,
 * three view counts fetched from the server on pull-to-refresh, and three entries that open other
 * screens. initData fills the header first and then starts a refresh. The refresh layout then
 * calls onBGARefreshLayoutBeginRefreshing, which requests the counts for the current user id and
 * ends the refresh whether the request succeeds or fails. The delegate set in initView must be in
 * place before beginRefreshing runs, or the request never starts.
 */
package com.weltazo.shop.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.VideoViewLogBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.activity.HelpVideoListActivity;
import com.weltazo.shop.activity.SellerVideoListActivity;
import com.weltazo.shop.activity.SellerZongheListActivity;

public class ShopFragment extends UserInfoFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String TAG = "ShopFragment_";
    @BindView(R.id.rl_circle_refresh)
    BGARefreshLayout               rlCircleRefresh;
    @BindView(R.id.tv_chanpin_liulan)
    TextView                       tv_chanpin_liulan;
    @BindView(R.id.tv_zonghe_liulan)
    TextView                       tv_zonghe_liulan;
    @BindView(R.id.tv_shangpin_liulan)
    TextView                       tv_shangpin_liulan;
    @BindView(R.id.layout_chanpin_manager)
    LinearLayout      layout_chanpin_manager;
    @BindView(R.id.layout_zonghe_manager)
    LinearLayout      layout_zonghe_manager;
    @BindView(R.id.layout_help_manager)
    LinearLayout      layout_help_manager;
    @Override
    protected void initView() {
        Log.d(TAG ,"initView");
        // Without this delegate, beginRefreshing would animate the header but never call the
        // request method below.
        rlCircleRefresh.setDelegate(this);
        // The false argument turns off the load-more footer, which matches
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(),false);
        rlCircleRefresh.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected void initData() {
        // Fills the header from Contant.userInfoBean first, when it is present, so the header
        // shows before the network counts arrive.
        super.initData();
        beginRefreshing();
    }

    /**
     * Public so other code can trigger a reload; it goes through the layout, which shows the
     * refresh animation and then calls back into this fragment.
     */
    public void beginRefreshing(){
        rlCircleRefresh.beginRefreshing();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reads the uid from the static Contant.userBean, so that bean must be set before any
        // refresh starts.
        HttpUtils.getViewLog(Contant.userBean.getUid(), new DataRequestListener<VideoViewLogBean>() {
            @Override
            public void onSuccess(VideoViewLogBean bean) {
                tv_chanpin_liulan.setText(bean.getVideo());
                tv_zonghe_liulan.setText(bean.getZhvideo());
                tv_shangpin_liulan.setText(bean.getGoods());
                // Both callbacks end the refresh; leaving out either call would keep the refresh
                // indicator running after that outcome.
                rlCircleRefresh.endRefreshing();
            }
            @Override
            public void onFailed(String msg) {
                ToastUtils.showSafeToast(getActivity(),"getViewLog error :"+msg, ToastUtils.ToastError);
                rlCircleRefresh.endRefreshing();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means a pull-up gesture starts no loading.
        return false;
    }

    @OnClick({R.id.layout_chanpin_manager,R.id.layout_zonghe_manager,R.id.layout_help_manager})
    public void onclick(View view){
        // Ids other than the three bound layouts match no case and do nothing.
        switch (view.getId()){
            case R.id.layout_chanpin_manager:
                startActivity(new Intent(getActivity(), SellerVideoListActivity.class));
                break;
            case R.id.layout_zonghe_manager:
                startActivity(new Intent(getActivity(), SellerZongheListActivity.class));
                break;
            case R.id.layout_help_manager:
                startActivity(new Intent(getActivity(), HelpVideoListActivity.class));
                break;
        }
    }
}
