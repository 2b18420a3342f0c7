/*
 * Counts failed fingerprint checks per user in the activity's store under FINGER_CHECK_ERROR, and
 * from the fifth failure on it closes the fingerprint dialog, clears the login state and shows the
 * error dialog.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.shanjing.fingerprint.FingerprintDialog;

class FingerLockRetryTask implements Runnable {
   final FingerprintDialog dialog;
   final FingerLockFingerprintListener outer;

   FingerLockRetryTask(final FingerLockFingerprintListener outer, final FingerprintDialog dialog) {
      super();
      this.outer = outer;
      this.dialog = dialog;
   }

   @Override
   public void run() {
      // The count defaults to 0, so the first failure stores 1 and the fifth stores 5, which is
      // the first to pass the check below.
      final int errorCount = this.outer.activity.store.getUserInt(this.outer.activity.userId, "FINGER_CHECK_ERROR", 0) + 1;
      this.outer.activity.store.putUserValue(this.outer.activity.userId, "FINGER_CHECK_ERROR", errorCount);
      if (errorCount < 5) {
         return;
      }

      // The dialog comes straight from the fingerprint callback and may be null.
      if (this.dialog != null) {
         this.dialog.dismiss();
      }

      this.outer.activity.clearLoginState();
      this.outer.activity.showErrorDialog();
   }
}
