/*
 * Retries a failed page load: with no network it toasts the text of the given message view,
 * otherwise it removes every child of the WebView's parent except the last one and reloads the
 * WebView.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.holiday.library.utils.DeviceInfoHelper;

class GameWebViewToggleListener implements android.view.View.OnClickListener {
   final GameActivity activity;
   final TextView messageView;
   final WebView webView;

   GameWebViewToggleListener(final GameActivity activity, final TextView messageView, final WebView webView) {
      super();
      this.activity = activity;
      this.messageView = messageView;
      this.webView = webView;
   }

   @Override
   public void onClick(final View v) {
      if (!DeviceInfoHelper.isNetworkAvailable()) {
         this.activity.showToast(this.messageView.getText().toString());
         return;
      }

      // The parent must be a LinearLayout or the cast fails; with three children, index 0 is
      // removed twice, so only the last child remains, and that must be the WebView for it to
      // survive.
      final LinearLayout linearLayout = (LinearLayout)this.webView.getParent();
      while (linearLayout.getChildCount() > 1) {
         linearLayout.removeViewAt(0);
      }

      this.webView.reload();
   }
}
