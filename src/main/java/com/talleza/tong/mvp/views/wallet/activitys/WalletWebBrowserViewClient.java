package com.talleza.tong.mvp.views.wallet.activitys;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page of the block explorer that fails to load is covered by NetErrorPresenter's net-error view;
 * errors of the page's own resources (images, scripts) are not.
 */
class WalletWebBrowserViewClient extends WebViewClient {
    final WalletWebBrowserActivity activity;

    WalletWebBrowserViewClient(WalletWebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.presenter.showErrorView(view);
        }
    }
}
