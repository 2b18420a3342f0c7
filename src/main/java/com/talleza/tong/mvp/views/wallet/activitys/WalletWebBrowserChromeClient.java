/*
 * Reports page-load progress from the web view to the browser activity, updating a percentage
 * label until loading finishes and then hiding the progress view.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talleza.tong.R;

class WalletWebBrowserChromeClient extends WebChromeClient {
  final WalletWebBrowserActivity activity;

  WalletWebBrowserChromeClient(WalletWebBrowserActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    // Only exactly 100 hides the view; any other value, such as 42, sets the label to the string
    // resource followed by "42%", and nothing here shows the view again.
    if (newProgress == 100) {
      activity.progressView.setVisibility(View.GONE);
    } else {
      activity.progressText.setText(activity.getString(R.string.store_page_error3) + newProgress + "%");
    }
    super.onProgressChanged(view, newProgress);
  }
}
