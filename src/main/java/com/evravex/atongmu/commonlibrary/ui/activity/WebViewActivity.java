/*
 * Shows a web page in a WebView under a title, both taken from the "title" and "url" extras of the
 * launching Intent. initView reads the extras and sets the title, and initData configures the
 * WebView and loads the url that initView stored, so initData depends on initView having run
 * first. The Back key walks back through page history before leaving, while the return button
 * closes the screen at once.
 */
package com.evravex.atongmu.commonlibrary.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evravex.atongmu.commonlibrary.R;
import com.evravex.atongmu.commonlibrary.R2;
import com.evravex.atongmu.commonlibrary.base.BaseActivity;
import com.evravex.atongmu.commonlibrary.utils.MyWebViewClient;

public class WebViewActivity extends BaseActivity {
    @BindView(R2.id.wb_view)
    WebView wb_view;
    @BindView(R2.id.tv_title_name)
    TextView tv_title_name;

    /**
     * Both values are replaced in initView; getStringExtra returns null when an extra is absent,
     * so these empty defaults do not survive a launch without extras.
     */
    String title = "";
    String url = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        tv_title_name.setText(title);
    }

    @Override
    protected void initData() {

        // JavaScript is on, and LOAD_NO_CACHE makes every load go to the network instead of the
        // HTTP cache.
        wb_view.getSettings().setJavaScriptEnabled(true);
        wb_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_view.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        wb_view.getSettings().setAppCacheEnabled(true);
        wb_view.getSettings().setDomStorageEnabled(true);
        wb_view.getSettings().supportMultipleWindows();
        wb_view.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        wb_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        // A wide viewport combined with overview mode makes the page start zoomed out to the
        // screen width.
        wb_view.getSettings().setUseWideViewPort(true);
        wb_view.getSettings().setLoadWithOverviewMode(true); // 自适应屏幕
        wb_view.getSettings().setSaveFormData(true);
        // Lets page scripts open windows without a user gesture.
        wb_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb_view.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片


        // The last client set is the one in effect when loading starts below.
        wb_view.setWebViewClient(new MyWebViewClient());

        wb_view.loadUrl(url);

    }

    /**
     * Closes the screen at once, without stepping back through page history as the Back key does.
     */
    @OnClick({R2.id.layout_return})
    public void layout_return(View view) {
        finish();
    }

    /**
     * Back first goes back through the page history; the activity handles it only when there is no
     * earlier page, and every other key as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wb_view.canGoBack()) {
            wb_view.goBack();
            return true;
        }
        return super .onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
