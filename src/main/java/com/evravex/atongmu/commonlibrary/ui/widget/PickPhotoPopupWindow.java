/*
 * Lazily creates one shared popup inflated from the application context, so every caller reuses
 * the same views. Each show call sets the listener and the visible entries, then opens the popup
 * at the bottom of parent's window. Any entry click dismisses it and forwards to the listener from
 * the most recent show; cancel only dismisses.
 */
package com.evravex.atongmu.commonlibrary.ui.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.utils.ContextUtils;

/**
 * 选择图片或视频的来源: 拍照, 相册, 录像, 选择视频, 取消
 */
public class PickPhotoPopupWindow implements View.OnClickListener {

    public interface popClickListener {
        void onCamera();

        void onPhoto();

        void onVideo();

        void onSelectVideo();
    }

    private static PickPhotoPopupWindow instance;

    /**
     * Not synchronized; it is meant to be called from the UI thread that inflates the views.
     */
    public static PickPhotoPopupWindow getInstance() {
        if (instance == null) {
            instance = new PickPhotoPopupWindow();
        }
        return instance;
    }

    private final PopupWindow pop;
    private final View camera;
    private final View photo;
    private final View video;
    private final View selectVideo;
    private popClickListener listener;

    private PickPhotoPopupWindow() {
        View view = LayoutInflater.from(ContextUtils.getAppContext()).inflate(R.layout.popwindow_pick_photo, null);
        // The fourth argument makes it focusable, so it takes key events such as back.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        camera = view.findViewById(R.id.tv_camera);
        photo = view.findViewById(R.id.tv_photo);
        video = view.findViewById(R.id.tv_video);
        selectVideo = view.findViewById(R.id.tv_select_video);
        // The cancel entry is wired too; it matches no branch in onClick, so it only dismisses.
        for (View item : new View[]{camera, photo, video, selectVideo, view.findViewById(R.id.tv_cancel)}) {
            item.setOnClickListener(this);
        }
    }

    /** Camera and album, with the two video entries when isCanVideo. */
    public void show(View parent, boolean isCanVideo, popClickListener listener) {
        // For example, show(parent, false, listener) shows camera and album and hides both video
        // entries.
        show(parent, true, isCanVideo, listener);
    }

    /** The two video entries only. */
    public void showVideo(View parent, popClickListener listener) {
        show(parent, false, true, listener);
    }

    /**
     * Storing the listener before showing means onClick always has one, though it is the listener
     * from the latest call.
     */
    private void show(View parent, boolean photos, boolean videos, popClickListener listener) {
        this.listener = listener;
        camera.setVisibility(photos ? View.VISIBLE : View.GONE);
        photo.setVisibility(photos ? View.VISIBLE : View.GONE);
        video.setVisibility(videos ? View.VISIBLE : View.GONE);
        selectVideo.setVisibility(videos ? View.VISIBLE : View.GONE);
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so a listener can open another screen right away.
        pop.dismiss();
        int id = v.getId();
        if (id == R.id.tv_camera) {
            listener.onCamera();
        } else if (id == R.id.tv_photo) {
            listener.onPhoto();
        } else if (id == R.id.tv_video) {
            listener.onVideo();
        } else if (id == R.id.tv_select_video) {
            listener.onSelectVideo();
        }
    }
}
