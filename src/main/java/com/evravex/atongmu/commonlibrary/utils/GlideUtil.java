package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载图片
 */
public class GlideUtil {

    /** A round picture, such as a head picture. */
    public static void getImgByPath(Context context, String path, ImageView view, int placeholder) {
        // The placeholder also shows on failure; circleCrop makes the loaded picture round.
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop())
                .into(view);
    }

    /** A picture with rounded corners of radius pixels. */
    public static void getImgByUrl(Context context, String url, ImageView view, int placeholder, int radius) {
        // Corners are rounded on the picture as loaded, with no crop first.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(new RoundedCorners(radius)))
                .into(view);
    }

    /** A picture cropped to fill the view, with rounded corners of radius pixels. */
    public static void getImgByUrl_CenterCrop(Context context, String url, ImageView view, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture;
        // swapping them would crop the rounded corners away.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(view);
    }
}
