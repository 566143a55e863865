/*
 * Base for fragments: onCreateView inflates the subclass layout, binds it with ButterKnife, builds
 * a cancellable spinning KProgressHUD on the host activity, and then calls initView and initData.
 * Subclasses supply the three abstract hooks, and showLoading and hideLoading drive the HUD.
 */
package com.evravex.atongmu.commonlibrary.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evravex.atongmu.commonlibrary.R;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    public static final String TAG = "BaseFragment_";
    private KProgressHUD hud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the framework adds the returned view to the container.
        // Unlike the activity base there is no id check, so setLayoutId must return a real layout.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this,mRootView);
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getResources().getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
        // These run on every view creation, so they run again when the view is recreated after
        // onDestroyView.
        initView();
        initData();
        return mRootView;
    }

    //前台显示加载框
    public void showLoading() {
        if(null!=hud){
            hud.show();
        }
    }

    //隐藏加载框
    public void hideLoading() {
        if(null!=hud && hud.isShowing()){
            hud.dismiss();
        }
    }


    /** 设置LayoutId*/
    protected abstract int setLayoutId();

    /** 初始化View*/
    protected abstract void initView();

    /** 初始化Data*/
    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

}
