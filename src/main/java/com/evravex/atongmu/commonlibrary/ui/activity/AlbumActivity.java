/*
 * Lists every image path from MediaStore in a three-column grid. The selection lives in the static
 * PhotoSelectContainer rather than in the activity, and the caller reads the chosen paths from
 * there afterwards. initData clears that container, fills photos, and then refreshes the grid and
 * the counter. Each tap toggles one path and redraws only its cell and the count.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.utils.GlideOption;
import com.evravex.atongmu.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册: 本机图片按时间从新到旧排列, 最多选 PhotoSelectContainer.getMaxSize() 张;
 * 完成时选中的路径留在 PhotoSelectContainer, 结果为 RESULT_OK
 */
public class AlbumActivity extends BaseActivity {

    /**
     * Filled once in initData; the adapter reads it directly.
     */
    private final List<String> photos = new ArrayList<>();
    private TextView tvSure;
    private RecyclerView.Adapter<PhotoHolder> adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("相册");
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the default RESULT_CANCELED, although the container still holds whatever
                // was picked.
                finish();
            }
        });
        tvSure = findViewById(R.id.tv_album_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_album);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<PhotoHolder>() {
            @Override
            public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
            }

            @Override
            public void onBindViewHolder(PhotoHolder holder, int position) {
                holder.bind(photos.get(position));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each opening starts with an empty selection.
        PhotoSelectContainer.clear();
        // try-with-resources closes the cursor. query can return null, which the loop condition
        // handles.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column projected.
                photos.add(cursor.getString(0));
            }
        }
        // Uses adapter and tvSure, so initView must have run first.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        // For example, with getMaxSize() at 9 and two paths chosen, the button reads 完成(2/9).
        tvSure.setText("完成(" + PhotoSelectContainer.getFileList().size() + "/" + PhotoSelectContainer.getMaxSize() + ")");
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        private final ImageView photo;
        private final ImageView check;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            check = itemView.findViewById(R.id.iv_check);
        }

        void bind(final String path) {
            // Glide.with(activity) ties the load to this activity's lifecycle.
            Glide.with(AlbumActivity.this).load(path).apply(GlideOption.getPHOption()).into(photo);
            check.setImageResource(PhotoSelectContainer.getFileList().contains(path)
                    ? R.drawable.icon_circle_check : R.drawable.icon_circle_uncheck);
            // Holders are recycled, so the listener is replaced on each bind to capture the
            // current path.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoSelectContainer.getFileList().contains(path)) {
                        PhotoSelectContainer.remove(path);
                    } else if (!PhotoSelectContainer.add(path)) {
                        ToastUtils.showSafeToast(AlbumActivity.this,
                                "最多选择" + PhotoSelectContainer.getMaxSize() + "张图片", ToastUtils.ToastInfo);
                    }
                    // Rebinds just this cell so its check icon follows the new state.
                    adapter.notifyItemChanged(getAdapterPosition());
                    showCount();
                }
            });
        }
    }
}
