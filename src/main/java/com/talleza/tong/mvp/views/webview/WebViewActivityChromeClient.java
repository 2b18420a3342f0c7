/*
 * Chrome client for WebViewActivity's url mode; it reads and updates the activity's fields
 * directly. Titles from onReceivedTitle are shown and cached under the web view's current url.
 * When loading reaches 100, the bar hides, the web view takes focus and, in web-title mode, the
 * cached title for the final url is shown again.
 */
package com.talleza.tong.mvp.views.webview;

import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebViewActivityChromeClient extends WebChromeClient {
  final WebViewActivity activity;

  WebViewActivityChromeClient(WebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
    // The bar shows only while progress is below 100.
    if (newProgress == 100) {
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.webView.requestFocus();
      if (this.activity.useWebTitle)
      {
        // If no title was cached for that url, get returns null and that null is passed on.
        this.activity.setTitleText(this.activity.titleCache.get(view.getUrl()));
      }
    } else {
      this.activity.progressBar.setVisibility(View.VISIBLE);
      this.activity.progressBar.setProgress(newProgress);
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
    if ((this.activity.useWebTitle) && (!TextUtils.isEmpty(title))) {
      this.activity.setTitleText(title);
      this.activity.titleCache.put(view.getUrl(), title);
    }
  }
}
