/*
 * Sets up the record-video page's title bar: initView writes the title and makes the return bar
 * close the page, and initData does nothing.
 */
package com.weltazo.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.weltazo.shop.R;

/**
 * 录制视频页的标题栏: 标题与返回
 */
public class RecordViedoActivity extends BaseActivity {

    TextView tvTitleName;
    LinearLayout layout_return;

    @Override
    protected int setLayoutId() {
        // Views come from activity_record_video; the two fields must refer to its views before
        // initView runs, since initView uses them directly.
        return R.layout.activity_record_video;
    }

    @Override
    protected void initView() {
        tvTitleName.setText("录制视频");
        layout_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
