/*
 * Reports WebView loading progress for GameActivity: below 100 it writes a string resource
 * followed by the percentage into the progress text, and at 100 it hides the whole progress group,
 * then passes the event on to FileChooserChromeClient.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.webkit.WebView;

import com.talleza.tong.R;
import com.talleza.tong.widget.FileChooserChromeClient;

/**
 * 获取游戏内容视图的加载进度
 */
class GameWebChromeClient extends FileChooserChromeClient {
   final GameActivity activity;

   GameWebChromeClient(final GameActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(final WebView webView, final int newProgress) {
      // 100 means loading is complete, so the progress group is hidden.
      if (newProgress == 100) {
         this.activity.progressGroup.setVisibility(View.GONE);
      } else {
         // For newProgress 45 the text is the resource string followed directly by "45%", with no
         // separator added.
         this.activity.progressNumShow.setText(this.activity.getString(R.string.store_page_error3) + newProgress + "%");
      }
      super.onProgressChanged(webView, newProgress);
   }
}
