/*
 * A three-level cascading address picker shown in one shared full-screen popup. Each level is an
 * AddressSelectView page in a ViewPager, with a ViewPagerIndicator for titles. A tap on one level
 * stores that pick, clears the deeper picks and moves to the next page. refreshTitle then rewrites
 * the indicator titles and points each page at its parent's area id, which reloads that page's
 * list. A pick on the third level hands all three beans to the listener given to show and closes
 * the popup. The listener is dropped on dismiss, so show must be called again before the next use.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.adapter.AddressSelectAdapter;
import com.evravex.atongmu.commonlibrary.bean.AddressAreaBean;
import com.evravex.atongmu.commonlibrary.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class AddressDetailPopupWindow implements View.OnClickListener{

    public static final String TAG = "AddressPopupWindow2_";
    /**
     * Created lazily on the first getInstance call. Every later call returns the same popup and
     * views.
     */
    private static AddressDetailPopupWindow instance;
    private PopupWindow pop = null;
    private View view = null;
    private AddressDetailPopupWindow.selectListener mlistener = null;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.indicatorAddress)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.viewPagerAddress)
    ViewPager mViewPager;
    List<AddressSelectView> fragmentList = new ArrayList<>();
    /**
     * Indicator titles for the three levels. refreshTitle rewrites this array in place and pushes
     * it to the indicator.
     */
    String[] titles = new String[]{"", "", ""};

    AddressAreaBean addr1;
    AddressAreaBean addr2;
    AddressAreaBean addr3;

    public static AddressDetailPopupWindow getInstance() {
        if (instance == null) {
            instance = new AddressDetailPopupWindow();
        }
        return instance;
    }

    private AddressDetailPopupWindow() {
        // Field initializers have already run before this body, so pop is still null here and the
        // setup always runs once per instance.
        if (pop == null) {
            // 一个自定义的布局，作为显示的内容
            view = LayoutInflater.from(ContextUtils.getAppContext()).inflate(R.layout.popwindow_select_area, null);
            // Must run before any use of iv_close, mIndicator or mViewPager, because the binding
            // assigns those fields from the inflated view.
            ButterKnife.bind(this, view);
            pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,true);
            pop.setFocusable(true);
            pop.setOutsideTouchable(false);



            f1 = new AddressSelectView(ContextUtils.getAppContext());
            //recyclerview点击事件
            f1.setOnItemClickLitener(new AddressSelectView.OnItemClickLitener() {
                @Override
                public void onItemClick(AddressSelectAdapter.MyViewHolder holder, int position, AddressAreaBean addressBean) {
                    Log.d(TAG, addressBean.getArea_id());
                    addr1 = addressBean;
                    // A new first-level pick invalidates the lower levels, so they are nulled
                    // before the titles and child lists are rebuilt.
                    addr2 = null;
                    addr3 = null;
                    mViewPager.setCurrentItem(1,true);
                    refreshTitle();
                }
            });

            f2 = new AddressSelectView(ContextUtils.getAppContext());
            //recyclerview点击事件
            f2.setOnItemClickLitener(new AddressSelectView.OnItemClickLitener() {
                @Override
                public void onItemClick(AddressSelectAdapter.MyViewHolder holder, int position, AddressAreaBean addressBean) {
                    addr2 = addressBean;
                    addr3 = null;
                    mViewPager.setCurrentItem(2,true);
                    refreshTitle();
                }
            });

            f3 = new AddressSelectView(ContextUtils.getAppContext());
            //recyclerview点击事件
            f3.setOnItemClickLitener(new AddressSelectView.OnItemClickLitener() {
                @Override
                public void onItemClick(AddressSelectAdapter.MyViewHolder holder, int position, AddressAreaBean addressBean) {
                    addr3 = addressBean;
                    refreshTitle();

                    // Reports the full path (first, second, third) and then dismisses. The dismiss
                    // listener set in show then clears mlistener.
                    mlistener.selectList(addr1,addr2,addr3);
                    pop.dismiss();
                }
            });

            fragmentList.add(f1);
            fragmentList.add(f2);
            fragmentList.add(f3);

            mIndicator.setTitles(titles);
            mIndicator.setVisibleChildCount(3);

            pagerAdapter = new MyPagerAdapter();
            mViewPager.setAdapter(pagerAdapter);
            // Only three pages exist, so a limit of 3 keeps every page attached. Their loaded
            // lists survive paging back and forth.
            mViewPager.setOffscreenPageLimit(3);
            mIndicator.setViewPager(mViewPager);
            mIndicator.setListener(new ViewPagerIndicator.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position){
                        case 0:
                            break;
                        case 1:
                            // Swiping to level two with no first-level pick empties that page, so
                            // a list left from an earlier pick can't be chosen.
                            if(addr1==null){
                                f2.clear();
                            }
                            break;
                        case 2:
                            // The same guard for level three. refreshTitle doesn't reload f3 while
                            // addr2 is null, so its old list is cleared here.
                            if(addr2==null){
                                f3.clear();
                            }
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            iv_close.setOnClickListener(this);
        }
    }

    AddressSelectView f1;
    AddressSelectView f2;
    AddressSelectView f3;
    MyPagerAdapter pagerAdapter;

    /**
     * The three areas preselect the levels and may be null from any level down. For example,
     * passing (A, null, null) shows titles [A, "请选择", ""] and loads the children of A into page
     * two. The view always opens on page one.
     */
    public void show(View parent, Context context, AddressAreaBean areaOne, AddressAreaBean areaTwo, AddressAreaBean areaThree, selectListener listener) {
        mlistener = listener;

        //初始化数据
        this.addr1 = areaOne;
        this.addr2 = areaTwo;
        this.addr3 = areaThree;
        refreshTitle();
        mViewPager.setCurrentItem(0);

        pop.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
        // Each show replaces the previous dismiss listener, so only one is ever registered.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mlistener = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            pop.dismiss();
        }
    }

    public interface selectListener {
        void selectList(AddressAreaBean areaOne, AddressAreaBean areaTwo, AddressAreaBean areaThree);
    }

    /**
     * 刷新title
     */
    private void refreshTitle() {
       // Each call to setArea_id below issues a network request. So every refresh reloads the root
       // list (id "0") and every level whose parent is picked, even if that level's parent hasn't
       // changed.
       Log.d(TAG, addr1==null?"addr1==null":addr1.toString());
        Log.d(TAG, addr2==null?"addr2==null":addr2.toString());
        Log.d(TAG, addr3==null?"addr3==null":addr3.toString());
        if(addr1==null){
            titles[0] = "请选择";
            titles[1] = "";
            titles[2] = "";
            f1.setArea_id("0");
        }else{
            f1.setArea_id("0");
            titles[0] = addr1.getArea_name();
            if(addr2==null){
                titles[1] = "请选择";
                titles[2] = "";
                // Level two lists the children of the first pick. Level three, two lines below,
                // lists the children of the second pick.
                f2.setArea_id(addr1.getArea_id());
            }else{
                f2.setArea_id(addr1.getArea_id());
                titles[1] = addr2.getArea_name();
                if(addr3==null){
                    titles[2] = "请选择";
                    f3.setArea_id(addr2.getArea_id());
                }else{
                    titles[2] = addr3.getArea_name();
                    f3.setArea_id(addr2.getArea_id());
                }
            }
        }
        mIndicator.setTitles(titles);
        // Both calls get the same array. The indicator is given the titles and asked to redraw its
        // text.
        mIndicator.upDateText(titles);
    }



    /**
     * The pages are the views themselves, so the page key and the view are one object. Views are
     * added and removed in place, never recreated.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = fragmentList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(fragmentList.get(position));
        }
    }
}
