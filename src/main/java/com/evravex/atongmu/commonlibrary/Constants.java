package com.evravex.atongmu.commonlibrary;

/**
 * 权限请求码
 */
public class Constants {

    public static final int PERMISSION_CAMERA_CODE = 1001;
    public static final int PERMISSION_PHOTO_CODE = 1002;
    public static final int PERMISSION_VIDEO_CODE = 1003;
    public static final int PERMISSION_SELECT_VIDEO_CODE = 1004;
}
