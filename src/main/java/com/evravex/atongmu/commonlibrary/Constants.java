package com.evravex.atongmu.commonlibrary;

/**
 * 权限请求码: 与各页面 @PermissionSuccess / @PermissionFail 的 requestCode 一致
 */
public class Constants {

    /**
     * Each code must stay distinct, or a result reaches the wrong handler.
     */
    public static final int PERMISSION_CAMERA_CODE = 100;
    public static final int PERMISSION_PHOTO_CODE = 102;
    public static final int PERMISSION_VIDEO_CODE = 103;
    public static final int PERMISSION_SELECT_VIDEO_CODE = 106;
}
