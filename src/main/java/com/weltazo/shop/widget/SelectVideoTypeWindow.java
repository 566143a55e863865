/*
 * A single shared full-screen popup lets the user pick one category from Contant.types, shown in a
 * three-column grid. show() turns a category id into a grid index, highlights that cell and shows
 * the popup above any navigation bar. Tapping a cell or typing a keyword then changes selectIndex,
 * and the adapter is told of each change. "sure" passes the chosen CategoryBean, or null, to the
 * listener given to show(). Both buttons dismiss the popup, which clears that listener. The views
 * are inflated once, from the application context, and reused on every show().
 */
package com.weltazo.shop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.CategoryBean;
import com.evravex.atongmu.commonlibrary.utils.ContextUtils;
import com.evravex.atongmu.commonlibrary.utils.NavigationBarUtil;
import com.evravex.atongmu.commonlibrary.utils.ScreenUtils;
import com.weltazo.shop.R;
import com.weltazo.shop.adapter.SelectVideoTypeAdapter;

import java.util.ArrayList;

public class SelectVideoTypeWindow implements View.OnClickListener{
    /**
     * Created lazily and never reset, so its views, adapter and selection live as long as the
     * process.
     */
    private static SelectVideoTypeWindow instance = null;
    private PopupWindow pop = null;
    private TextView cancel = null;
    private TextView sure = null;
    private EditText etKeyword = null;
    private View view = null;
    private selectClassListener mlistener = null;

    /**
     * -1 means nothing is selected; every change is also pushed to the adapter so the highlight
     * matches.
     */
    private int selectIndex = -1;
    private SelectVideoTypeAdapter selectClassAdapter;
    private RecyclerView gridview;

    public static SelectVideoTypeWindow getInstance() {
        if(instance == null) {
            instance = new SelectVideoTypeWindow();
        }
        return instance;
    }

    private SelectVideoTypeWindow() {

        // Ensures the list exists before the adapter and the loops below read its size.
        if(Contant.types==null){
            Contant.types = new ArrayList<>();
        }

        if(pop == null) {
            view = LayoutInflater.from(ContextUtils.getAppContext()).
                    inflate(R.layout.popwindow_select_videotype, null);
            // The last argument makes the window focusable, which lets the keyword EditText take
            // keyboard input.
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            pop.setFocusable(true);
            pop.setOutsideTouchable(false);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);

            cancel = view.findViewById(R.id.cancel);
            sure = view.findViewById(R.id.sure);
            etKeyword = view.findViewById(R.id.et_keyword);

            gridview = view.findViewById(R.id.gridview);
            // The span count of 3 is what SpaceItemDecoration's modulo-3 column test relies on.
            GridLayoutManager layoutManager = new GridLayoutManager(ContextUtils.getAppContext(), 3);
            gridview.setLayoutManager(layoutManager);
            gridview.addItemDecoration(new SpaceItemDecoration());

            selectClassAdapter= new SelectVideoTypeAdapter(ContextUtils.getAppContext(),Contant.types, selectIndex);
            gridview.setAdapter(selectClassAdapter);
            selectClassAdapter.setOnItemClickLitener(new SelectVideoTypeAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(SelectVideoTypeAdapter.MyViewHolder view, int position) {
                    Log.d("SelectVideoTypeWindow_", "onItemClick "+position);
                    // notifyDataSetChanged redraws every cell, so the previously highlighted one
                    // is cleared too.
                    selectIndex = position;
                    selectClassAdapter.setSelectIndex(selectIndex);
                    selectClassAdapter.notifyDataSetChanged();
                }
            });

            etKeyword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String key = charSequence.toString();
                    // An empty field returns early, so clearing the text keeps the current
                    // selection.
                    if("".equals(key)){
                        return;
                    }
                    // The first name containing the typed text wins; e.g. typing "a" with names
                    // ["Tea", "Cat"] selects index 0. Matching is case-sensitive, and with no
                    // match the selection is left unchanged.
                    for (int ii = 0; ii < Contant.types.size(); ii++) {
                        if(Contant.types.get(ii).getName().contains(key)){
                            // The match found by typing becomes the selection that "sure" returns.
                            selectIndex = ii;
                            selectClassAdapter.setSelectIndex(selectIndex);
                            selectClassAdapter.notifyDataSetChanged();
                            gridview.scrollToPosition(ii);
                            break;
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void show(View parent, Context context,String selectId,selectClassListener listener) {
        this.mlistener = listener;
        // Reset on every show so a previous pick does not carry over; an id that matches no
        // category also leaves -1.
        selectIndex = -1;
        if(!TextUtils.isEmpty(selectId)){
            for (int i = 0; i < Contant.types.size(); i++) {
                if(Contant.types.get(i).getId().equals(selectId)){
                    selectIndex = i;
                    break;
                }
            }
        }else{
            selectIndex =-1;
        }
        selectClassAdapter.setSelectIndex(selectIndex);
        selectClassAdapter.notifyDataSetChanged();
        int height = 0;
        // Lifts the popup's bottom edge by the navigation bar height when one exists, otherwise by
        // 0.
        if (NavigationBarUtil.checkDeviceHasNavigationBar(ContextUtils.getAppContext())) {
            height = NavigationBarUtil.getNavigationBarHeight(ContextUtils.getAppContext());
        }
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, height);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Once dismissed, the popup drops its reference to the caller's listener.
                mlistener = null;

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.cancel) {
            pop.dismiss();
        } else if(id == R.id.sure) {
            // Only an index in 0..size-1 yields a bean. -1, or an index beyond a list that has
            // since shrunk, sends null. Cancel never calls the listener.
            if(Contant.types.size()>0 && selectIndex<Contant.types.size() && selectIndex>=0){
                mlistener.selectList(Contant.types.get(selectIndex));
            }else{
                mlistener.selectList(null);
            }

            // Dismissal comes after the callback because onDismiss sets mlistener to null.
            pop.dismiss();
        }
    }

    public interface selectClassListener {
        void selectList(CategoryBean bean);
    }

    /**
     * Uses adapter position mod 3 as the column. For example, position 4 gives 1, the middle
     * column, with 3dp on each side. Column 0 gets 6dp on the right and column 2 gets 6dp on the
     * left.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // 三列之间的水平间距

            if (parent.getChildAdapterPosition(view)%3 == 0) {
                outRect.right = ScreenUtils.dip2px(6);
            }else if (parent.getChildAdapterPosition(view)%3 == 1) {
                outRect.left = ScreenUtils.dip2px(3);
                outRect.right = ScreenUtils.dip2px(3);
            }else {
                outRect.left = ScreenUtils.dip2px(6);
            }
            outRect.bottom = ScreenUtils.dip2px(5); // item底部间隔
        }
    }
}
