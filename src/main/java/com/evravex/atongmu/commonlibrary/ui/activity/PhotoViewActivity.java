/*
 * startActivity packs the list, the start index and the placeholder into extras, and initData
 * reads them back. The pager builds one ImageView per page on demand. showTitle keeps a one-based
 * counter in the title and is called both by the page listener and once at start.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片预览: 左右滑动查看, 从 position 那张开始
 */
public class PhotoViewActivity extends BaseActivity {

    private ArrayList<String> photos;
    private TextView title;

    public static void startActivity(Context context, ArrayList<String> photos) {
        // Starts at the first photo with no placeholder and no start options.
        startActivity(context, photos, 0, 0, null);
    }

    /**
     * @param placeholder the picture shown while one loads, 0 for none
     * @param options     the options of the activity's start, or null
     */
    public static void startActivity(Context context, ArrayList<String> photos, int position, int placeholder, Bundle options) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("placeholder", placeholder);
        context.startActivity(intent, options);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.tv_title_name);
    }

    @Override
    protected void initData() {
        photos = getIntent().getStringArrayListExtra("photos");
        // A missing extra gives an empty pager and a blank title instead of a crash.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        final RequestOptions options = new RequestOptions().placeholder(getIntent().getIntExtra("placeholder", 0)).fitCenter();
        ViewPager pager = findViewById(R.id.vp_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the view itself, so identity is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a new ImageView, which destroyItem detaches again when the pager
                // drops it.
                ImageView image = new ImageView(container.getContext());
                Glide.with(PhotoViewActivity.this).load(photos.get(position)).apply(options).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps into range. With 5 photos and position 7, min gives 4 and max keeps 4. With no
        // photos, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), photos.size() - 1));
        pager.setCurrentItem(position);
        // Called directly because setCurrentItem may report no page change, as when the item is
        // already current.
        showTitle(position);
    }

    private void showTitle(int position) {
        // For example, index 4 of 5 shows 5/5.
        title.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
