/*
 * Keeps the progress bar in step with loading and fills the title bar from the page. A progress of
 * 100 hides the bar, and any lower value shows it again. A title passed in the Intent always wins
 * over every page title.
 */
package com.talleza.tong.util.webexpand.jsexpand;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度条随加载进度走，加载完隐藏；没有传入标题时用网页标题
 */
class WebContentChromeClient extends WebChromeClient {
    final WebContentActivity activity;

    WebContentChromeClient(WebContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String pageTitle) {
        if (TextUtils.isEmpty(activity.title)) {
            activity.titleView.setText(pageTitle);
        }
    }
}
