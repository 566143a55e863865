/*
 * Keeps navigation inside the WebView by loading each clicked link there.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前 WebView 中打开页面里的链接
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that this method has handled the load.
        return true;
    }
}
