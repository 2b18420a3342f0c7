/*
 * Watches load errors of the verification page and, for the main page only, has the activity show
 * its error page.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载出错时显示错误页（点击可重新加载）
 */
class VerificationWebViewClient extends WebViewClient {
    final VerificationActivity activity;

    VerificationWebViewClient(VerificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Android calls this overload with a WebResourceRequest only from version 6.0 on.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 只处理主页面本身的错误，页面内资源出错不换页
        if (request.isForMainFrame()) {
            // Passes the WebView that failed, so the activity knows which view to replace.
            activity.showErrorPage(view);
        }
    }
}
