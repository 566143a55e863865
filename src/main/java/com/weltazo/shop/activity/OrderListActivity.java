/*
 * Tabbed order list screen. initView reads a starting tab and a seller flag from the intent,
 * builds six OrderListFragment pages, each made with its tab index and that flag, and links them
 * to the indicator through a ViewPager. The title array and the fragment list are in the same
 * order, so tab i shows the fragment created with index i. initData does nothing, and the return
 * row closes the screen.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.ui.widget.ViewPagerIndicator;
import com.weltazo.shop.R;
import com.weltazo.shop.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    private static final String TAG = "OrderListActivity_";

    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @BindView(R.id.layout_return)
    LinearLayout layout_return;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The starting page defaults to 0 and is applied only at the end of setup; for example,
        // position 2 opens the third tab.
        int position = intent.getIntExtra("position",0);
        // The same flag goes to all six fragments, so every tab runs in one mode.
        boolean isSeller = intent.getBooleanExtra("isSeller",false);

        mIndicator.setTitles(new String[]{"全部", "待付款", "待发货", "待收货","已完成","售后"});
        // Set to the number of titles.
        mIndicator.setVisibleChildCount(6);

        final List<Fragment> fragmentList = new ArrayList<>();
        OrderListFragment fragment = new OrderListFragment(0,isSeller);
        OrderListFragment fragment1 = new OrderListFragment(1,isSeller);

        OrderListFragment fragment2 = new OrderListFragment(2,isSeller);
        OrderListFragment fragment3 = new OrderListFragment(3,isSeller);

        OrderListFragment fragment4 = new OrderListFragment(4,isSeller);

        OrderListFragment fragment5 = new OrderListFragment(5,isSeller);


        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);

        // getItem returns prebuilt instances from the list instead of creating fragments, so the
        // pager always gets the same six objects.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit of 6 exceeds the five other pages, so no page is released while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(6);


        mIndicator.setViewPager(mViewPager);
        // Runs after the adapter is set; before that the pager has no pages to select.
        mViewPager.setCurrentItem(position);

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.layout_return)
    public void layout_return(View view){
        finish();
    }

}
