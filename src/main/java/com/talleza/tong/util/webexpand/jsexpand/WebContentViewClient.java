/*
 * Shows the progress bar as each page starts. When the page finishes, the client hands its URL to
 * the bridge, which injects its script only if the URL has the start page's origin. Injection
 * repeats for every finished page, so each navigation within that origin gets the bridge again.
 */
package com.talleza.tong.util.webexpand.jsexpand;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页开始加载时显示进度条；加载完后注入 WebViewJavascriptBridge（仅起始网址同源的页面），页面才能调用原生功能
 */
class WebContentViewClient extends WebViewClient {
    final WebContentActivity activity;

    WebContentViewClient(WebContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.bridge.injectJavascript(url);
    }
}
