/*
 * Calls GameActivity.openCamera when the attached view is tapped; it keeps no state besides the
 * activity.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

class GameReloadClickListener implements android.view.View.OnClickListener {
   final GameActivity activity;

   GameReloadClickListener(final GameActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(final View view) {
      this.activity.openCamera();
   }
}
