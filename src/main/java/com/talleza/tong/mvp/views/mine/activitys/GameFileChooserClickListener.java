/*
 * Starts the file picker picked from GameActivity's picture chooser. Mode 0 opens a generic
 * GET_CONTENT chooser for any openable file under request code 101; any other mode launches the
 * WebView's own FileChooserParams intent under request code 100, and the two codes keep the
 * results of the two paths apart.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

class GameFileChooserClickListener implements android.view.View.OnClickListener {
   final GameActivity activity;
   /**
    * Read only when mode is not 0, so it may be null in mode 0, which is what
    * GameFileChooserCallback passes for the older callback.
    */
   final WebChromeClient.FileChooserParams chooserParams;
   final int mode;

   GameFileChooserClickListener(final GameActivity activity, final int mode, final WebChromeClient.FileChooserParams chooserParams) {
      super();
      this.activity = activity;
      this.mode = mode;
      this.chooserParams = chooserParams;
   }

   @Override
   @TargetApi(21)
   public void onClick(final View view) {
      if (this.mode == 0) {
         final Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.addCategory("android.intent.category.OPENABLE");
         intent.setType("*/*");
         this.activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
         return;
      }

      try {
         // createIntent needs API 21, which is why the method carries TargetApi(21).
         final Intent intent = this.chooserParams.createIntent();
         this.activity.startActivityForResult(intent, 100);
      } catch (ActivityNotFoundException ex) {
         // If no app can handle the intent, the stored callback is answered with null and cleared.
         if (this.activity.uploadCallbackLollipop != null) {
            this.activity.uploadCallbackLollipop.onReceiveValue(null);
         }
         this.activity.uploadCallbackLollipop = null;
      }
   }
}
