/*
 * Runs a first-launch guide. Pages built from imgRes appear in a ViewPager, a row of dot views in
 * llContainer marks the current page, and the start button appears only on the last page and opens
 * LoginActivity. initView inflates one page per image, attaches the adapter and page listener,
 * creates the dots and enables the first one, then shows the user agreement dialog. Accepting the
 * dialog stores isFirst=false and isAgress=true in preferences and closes it. mViewList, the dots
 * and imgRes share one index, so their counts must match.
 */
package com.weltazo.shop.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.ui.dialog.UserAgreeDialog;
import com.evravex.atongmu.commonlibrary.utils.PreferencesUtils;
import com.weltazo.shop.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    /**
     * Each entry yields one page and one dot. With two images the pages are 0 and 1, and the start
     * button shows on page 1.
     */
    int[] imgRes = {R.drawable.guide_1, R.drawable.guide_2};
    private List<View> mViewList = new ArrayList<>();
    /**
     * Index of the dot that is currently enabled; the page listener uses it to disable the
     * previous dot before enabling the new one.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void initView() {

        for (int i = 0; i < imgRes.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.guide_item, null);
            ImageView imageView = view.findViewById(R.id.iv_guide);
            imageView.setBackgroundResource(imgRes[i]);
            mViewList.add(view);
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //mCurrentIndex代表上个页面位置
                llContainer.getChildAt(mCurrentIndex).setEnabled(false);
                //position代表当前位置
                llContainer.getChildAt(position).setEnabled(true);
                mCurrentIndex = position;
                // Example with two pages: selecting page 1 disables dot 0, enables dot 1, sets
                // mCurrentIndex to 1, and because 1 equals size minus 1 the start button is shown.
                // Swiping back to page 0 hides it again.
                if (position == mViewList.size() - 1) {
                    mBtnStart.setVisibility(View.VISIBLE);
                } else {
                    mBtnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dots must exist before dot 0 is enabled on the next line, because getChildAt(0)
        // returns the first dot that getData adds.
        getData();
        llContainer.getChildAt(0).setEnabled(true);
        agreeDialog = new UserAgreeDialog(GuideActivity.this, new UserAgreeDialog.GoCommonDialog() {
            @Override
            public void go() {
                // The callback only writes the two flags and dismisses the dialog; the guide stays
                // open until the start button is pressed.
                PreferencesUtils.putBoolean(GuideActivity.this, "isFirst", false);
                PreferencesUtils.putBoolean(GuideActivity.this, "isAgress", true);
                GuideActivity.this.agreeDialog.dismiss();

            }
        });
        agreeDialog.show();
    }

    private UserAgreeDialog agreeDialog;


    private void getData() {
        for (int i = 0; i < imgRes.length; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.bg_guild_circle);
            view.setEnabled(false);
            // LinearLayout.LayoutParams sizes are in pixels. Every dot except the first gets a
            // left margin, so the dots are spaced without a gap before the first one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(42, 16);
            if (i != 0) {
                params.leftMargin = 15;
            }
            llContainer.addView(view, params);
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide;
    }


    @OnClick(R.id.btn_start)
    public void jumpActivity(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from the login screen does not
        // return here.
        this.finish();
    }

    private class PagePositionLister implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            if (position == mViewList.size() - 1) {
                mBtnStart.setVisibility(View.VISIBLE);
            } else {
                mBtnStart.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }


    private class MyPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {

            return mViewList == null ? 0 : mViewList.size();
        }

        /**
         * Pages are built once and reused. instantiateItem adds the stored view and returns it as
         * the page key, and isViewFromObject matches that key by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same stored view so it can be added to the container again later, when
            // the page comes back.
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
