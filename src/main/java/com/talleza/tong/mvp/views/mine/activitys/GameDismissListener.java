/*
 * On dialog dismissal, answers any pending file-chooser callback with null and clears it, so the
 * WebView's file request ends as cancelled and a later request starts with an empty field.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.DialogInterface;

class GameDismissListener implements DialogInterface.OnDismissListener {
   final GameActivity activity;

   GameDismissListener(final GameActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onDismiss(final DialogInterface dialogInterface) {
      if (this.activity.uploadCallbackLollipop != null) {
         this.activity.uploadCallbackLollipop.onReceiveValue(null);
         this.activity.uploadCallbackLollipop = null;
      }
   }
}
