/*
 * Closes the dialog it is attached to and takes no other action, whatever button index is
 * reported.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.DialogInterface;

class ApplyActivateCancelListener implements DialogInterface.OnClickListener {
  final ApplyActivateActivaty activity;

  ApplyActivateCancelListener(ApplyActivateActivaty activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
