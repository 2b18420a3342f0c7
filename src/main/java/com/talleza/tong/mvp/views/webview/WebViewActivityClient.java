package com.talleza.tong.mvp.views.webview;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebViewActivityClient extends WebViewClient {
  final WebViewActivity activity;

  WebViewActivityClient(WebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    if (paramString.startsWith("upwrp://")) {
      try
      {
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        this.activity.startActivity(localIntent);
        return true;
      } catch (Exception localException) {
        localException.printStackTrace();
        this.activity.showToast("未安装云闪付");
        return true;
      }
    }
    // The return URL shows a toast and finishes the activity, but the load still falls through to
    // super.
    if (paramString.contains("www.pay.example/uacpay/return"))
    {
      this.activity.showToast("支付成功");

      this.activity.finish();
    }
    return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }
}
