/*
 * Closes GameActivity's bottom dialog on tap; bottomDialog must already be set when the view is
 * clicked, or the call fails.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class GameDialogDismissClickListener implements android.view.View.OnClickListener {
   final GameActivity activity;

   GameDialogDismissClickListener(final GameActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(final View view) {
      this.activity.bottomDialog.dismiss();
   }
}
