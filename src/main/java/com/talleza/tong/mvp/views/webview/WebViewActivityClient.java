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
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (url.startsWith("upwrp://")) {
      try
      {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.activity.startActivity(intent);
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        this.activity.showToast("未安装云闪付");
        return true;
      }
    }
    // A matching return url shows a toast and finishes the activity, then still falls through to
    // default handling.
    if (url.contains("www.pay.example/uacpay/return"))
    {
      this.activity.showToast("支付成功");

      this.activity.finish();
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
