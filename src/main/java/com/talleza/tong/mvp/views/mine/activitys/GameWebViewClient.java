/*
 * Steers navigation in the game WebView by URL pattern. Alipay links go through the Alipay SDK's
 * H5 interceptor, WeChat pay links are opened with an ACTION_VIEW intent, and "merchant" links go
 * to the presenter's pay confirmation. Everything else is signed by the presenter and reloaded
 * with a Referer header. Main-frame failures show the activity's error page, SSL errors cancel the
 * load, and Alipay results return through H5PayResultCallback.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.talleza.tong.widget.JSBridgeWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏界面WebViewClient
 */
class GameWebViewClient extends WebViewClient {


    final GameActivity activity;

    GameWebViewClient(GameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failed main document replaces the view with the error page.
        if (request.isForMainFrame()) {
            activity.showErrorPage(view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }


    /**
     * 处理页面的url跳转
     *
     * @param view
     * @param url  点击的链接
     * @return 始终为true, 由本方法处理加载
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The branches are checked in order, so any URL containing "alipay" is caught here even if
        // it would also match the later "merchant" test.
        if (url.contains("alipay")) {
            // An Alipay URL that does not start with http is consumed without loading anything.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            PayTask task = new PayTask(activity);
            // If the SDK recognizes the URL, it runs the payment and reports through the callback.
            // Otherwise the URL is loaded as a normal page.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayResultCallback(this, view));

            if (!isIntercepted) {
                view.loadUrl(url);
            }
            return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent wxIntent = new Intent();
                wxIntent.setAction(Intent.ACTION_VIEW);
                wxIntent.setData(Uri.parse(url));
                activity.startActivity(wxIntent);
            } catch (Exception e) {
            }
            return true;
        } else if (url.contains("merchant")) {
            activity.gamePresenter.openPayConfirm(url);

            return true;
        } else {
            Log.e("shouldOverrideUrl", "elseLast:" + url);
            // The cast requires the WebView to be a JSBridgeWeb, and any other WebView type throws
            // ClassCastException here.
            activity.gamePresenter.setUserAgent((JSBridgeWeb) view);


            String newUrl = activity.gamePresenter.signUrl(url);
            // 添加请求头，指定来源页面地址
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "https://shop.example");
            view.loadUrl(newUrl, extraHeaders);
            return true;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler
            sslErrorHandler, SslError error) {
        // Cancelling makes a page with a certificate error fail to load instead of proceeding.
        sslErrorHandler.cancel();
    }
}
