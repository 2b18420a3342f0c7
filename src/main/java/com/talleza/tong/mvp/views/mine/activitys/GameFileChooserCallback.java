/*
 * Passes the WebView's file-chooser requests to GameActivity: each request stores its callback on
 * the activity and opens the picture chooser, with mode 0 for the older single-Uri callback and
 * mode 1, plus the chooser params, for the Uri-array callback.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.talleza.tong.widget.WebChromeCallback;

class GameFileChooserCallback implements WebChromeCallback {
   final GameActivity activity;

   GameFileChooserCallback(final GameActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onOpenFile(final ValueCallback<Uri> value, final String acceptType) {
      this.activity.uploadCallback = value;
      this.activity.showPictureChooser(0, null);
   }

   @Override
   public void onShowFileChooser(final ValueCallback<Uri[]> value, final WebChromeClient.FileChooserParams fileChooserParams) {
      // An earlier unanswered callback is completed with null first, so it is not left waiting
      // when the field is overwritten.
      if (this.activity.uploadCallbackLollipop != null) {
         this.activity.uploadCallbackLollipop.onReceiveValue(null);
      }
      this.activity.uploadCallbackLollipop = value;
      this.activity.showPictureChooser(1, fileChooserParams);
   }
}
