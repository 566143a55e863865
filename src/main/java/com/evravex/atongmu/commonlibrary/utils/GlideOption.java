package com.evravex.atongmu.commonlibrary.utils;

import com.bumptech.glide.request.RequestOptions;
import com.evravex.atongmu.commonlibrary.R;

/**
 * Glide 的加载选项
 */
public class GlideOption {

    /** Placeholder and error picture while a photo loads or when it cannot. */
    public static RequestOptions getPHOption() {
        // centerCrop scales the photo to fill the view, cutting off what overflows.
        return new RequestOptions().placeholder(R.drawable.pic_defalt).error(R.drawable.pic_defalt).centerCrop();
    }
}
