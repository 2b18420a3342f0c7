/*
 * Reacts to fingerprint unlock results for FingerLockActivity: success finishes the activity, a
 * failure hands counting to a FingerLockRetryTask, and no enrolled fingerprint shows a toast,
 * while hardware, error, lockout and cancel events do nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.shanjing.fingerprint.FingerprintCallback;
import com.shanjing.fingerprint.FingerprintDialog;

class FingerLockFingerprintListener implements FingerprintCallback {
   final FingerLockActivity activity;

   FingerLockFingerprintListener(final FingerLockActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onSucceed() {
      this.activity.finish();
   }

   @Override
   public void onFailed(final FingerprintDialog dialog) {
      // The retry task may dismiss the dialog and show another one, so it is posted to the UI
      // thread.
      this.activity.runOnUiThread(new FingerLockRetryTask(this, dialog));
   }

   @Override
   public void onHardwareUnavailable() {
   }

   @Override
   public void onError(final FingerprintDialog fingerprintDialog) {
   }

   @Override
   public void onLockout() {
   }

   @Override
   public void onNoneEnrolled() {
      this.activity.showToast("请先添加指纹");
   }

   @Override
   public void onCancel() {
   }
}
