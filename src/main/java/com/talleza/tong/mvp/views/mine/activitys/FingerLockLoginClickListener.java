/*
 * Sends the user from the finger lock screen to LoginActivity and finishes the lock activity, so
 * going back does not land on the lock screen again.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.views.login.activitys.LoginActivity;

class FingerLockLoginClickListener implements android.view.View.OnClickListener {
   final FingerLockActivity activity;

   FingerLockLoginClickListener(final FingerLockActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(final View v) {
      this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
      this.activity.finish();
   }
}
