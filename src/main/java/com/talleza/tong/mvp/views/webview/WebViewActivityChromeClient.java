package com.talleza.tong.mvp.views.webview;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebViewActivityChromeClient extends WebChromeClient {
  final WebViewActivity activity;

  WebViewActivityChromeClient(WebViewActivity paramWebViewActivity)
  {
    this.activity = paramWebViewActivity;
  }

  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
    // 8 is View.GONE and 0 is View.VISIBLE. The bar shows only while progress is below 100.
    if (paramInt == 100) {
      this.activity.progressBar.setVisibility(8);
      this.activity.webView.requestFocus();
      if (this.activity.useWebTitle)
      {
        // Reapplies the cached title for this page. With no cached entry, setText(null) blanks the
        // title.
        this.activity.setTitleText((String)this.activity.titleCache.get(paramWebView.getUrl()));
      }
    } else {
      this.activity.progressBar.setVisibility(0);
      this.activity.progressBar.setProgress(paramInt);
    }
  }

  @Override
  public void onReceivedTitle(WebView paramWebView, String paramString)
  {
    super.onReceivedTitle(paramWebView, paramString);
    // Empty titles are ignored, so they never overwrite the title bar or the cache.
    if ((this.activity.useWebTitle) && (!TextUtils.isEmpty(paramString))) {
      this.activity.setTitleText(paramString);
      this.activity.titleCache.put(paramWebView.getUrl(), paramString);
    }
  }
}
