/*
 * Receives the Alipay SDK's H5 pay result and, if it carries a return URL, reloads that URL in the
 * game WebView.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

/**
 * 游戏界面支付宝H5响应
 */
class H5PayResultCallback implements H5PayCallback {


    final GameWebViewClient webClient;
    final WebView webView;

    H5PayResultCallback(GameWebViewClient webClient, WebView webView) {
        this.webClient = webClient;
        this.webView = webView;
    }

    @Override
    public void onPayResult(final H5PayResultModel result) {
        final String url = result.getReturnUrl();
        if (!TextUtils.isEmpty(url)) {
            // WebView calls must run on the UI thread, so the load is posted through
            // runOnUiThread. A null or empty return URL leaves the page unchanged.
            webClient.activity.runOnUiThread(new LoadUrlRunnable(this, url));
        }

    }


}
