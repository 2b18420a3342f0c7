/*
 * Loads the Alipay return URL into the WebView held by its H5PayResultCallback. It is posted with
 * runOnUiThread because WebView calls must run on the UI thread.
 */
package com.talleza.tong.mvp.views.mine.activitys;

/**
 * 游戏界面WebView加载统一资源定位符
 */
class LoadUrlRunnable implements Runnable {


    final H5PayResultCallback callback;
    final String url;

    /**
     * 游戏界面WebView加载统一资源定位符
     *
     * @param url 链接
     */
    LoadUrlRunnable(H5PayResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        callback.webView.loadUrl(url);
    }
}
