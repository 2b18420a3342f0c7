/*
 * Watches load errors of the activity page and, for the main page only, has the presenter swap in
 * the error view.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动页加载出错时换成网络错误页（点击重试）
 */
class RecomendWebViewClient extends WebViewClient {
    final ActivityRecomendActivity activity;

    RecomendWebViewClient(ActivityRecomendActivity activity) {
        this.activity = activity;
    }

    /**
     * This overload with a WebResourceRequest is called only on Android 6.0 and later.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 只处理主页面本身的错误
        if (request.isForMainFrame()) {
            // The failing WebView itself is passed on, so the presenter replaces that view.
            activity.presenter.showErrorView(view);
        }
    }
}
