/*
 * A single shared bottom popup for an image that offers take photo, save, delete and cancel, and
 * reports the choice to a caller-supplied listener. The constructor inflates the layout once with
 * the application context and routes all four buttons to this object's onClick. show() stores the
 * listener, places the popup at the bottom raised by the navigation bar height, and clears the
 * listener again on dismiss. onClick maps the pressed button to an index and then dismisses the
 * popup in every case.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.utils.ContextUtils;
import com.evravex.atongmu.commonlibrary.utils.NavigationBarUtil;

/**
 * @Title: SelectFaceOperationWindow
 * @Description: 图片上传操作
 */
public class SelectFaceOperationWindow implements View.OnClickListener {
    private static SelectFaceOperationWindow instance;


    /**
     * Creates the window on the first call; later calls return the same object, so the popup and
     * its views are built only once.
     */
    public static SelectFaceOperationWindow getInstance() {
        if (instance == null) {
            instance = new SelectFaceOperationWindow();
        }
        return instance;
    }

    private PopupWindow pop = null;
    private TextView take_photo = null;
    private TextView save = null;
    private TextView delete = null;
    private TextView cancel = null;
    private View view = null;

    private SelectFaceOperationWindow() {
        if (pop == null) {
            // The view is inflated from the application context with no parent, so the popup is
            // not tied to any one activity's context.
            view = LayoutInflater.from(ContextUtils.getAppContext()).inflate(R.layout.select_face_operation_layout, null);
            // The popup fills the screen and takes focus; setOutsideTouchable(false) stops touches
            // outside its window from dismissing it.
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            pop.setFocusable(true);
            pop.setOutsideTouchable(false);

            take_photo = view.findViewById(R.id.take_photo);
            save = view.findViewById(R.id.save);
            delete = view.findViewById(R.id.delete);
            cancel = view.findViewById(R.id.cancel);
        }

        save.setOnClickListener(this);
        delete.setOnClickListener(this);
        take_photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Set by show() and cleared on dismiss, so the photo, save and delete buttons only reach a
     * caller between show() and the next dismiss.
     */
    private selectJobStateListener mlistener = null;

    public interface selectJobStateListener {
        public void selectState(int position);
    }

    public void show(View mView, Context context, selectJobStateListener listener) {
        mlistener = listener;
        boolean hasMenuKey = NavigationBarUtil.checkDeviceHasNavigationBar(ContextUtils.getAppContext());

        int navigationHeight = 0;
        if (hasMenuKey)
            navigationHeight = NavigationBarUtil.getNavigationBarHeight(ContextUtils.getAppContext());

        // With Gravity.BOTTOM the y offset lifts the popup; with no navigation bar the offset
        // stays 0 and it sits at the screen edge.
        pop.showAtLocation(mView, Gravity.BOTTOM, 0, navigationHeight);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the listener here means the shared instance does not keep the last
                // caller after the popup closes.
                mlistener = null;
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            pop.dismiss();
        } else if (id == R.id.take_photo) {
            // Choice codes passed to the listener: 0 take photo, 1 save, 2 delete.
            mlistener.selectState(0);
        } else if (id == R.id.save) {
            mlistener.selectState(1);
        } else if (id == R.id.delete) {
            mlistener.selectState(2);
        }

        // Runs after the callback, so the listener is still set while selectState executes and is
        // only cleared by the dismiss that follows.
        pop.dismiss();

    }
}
