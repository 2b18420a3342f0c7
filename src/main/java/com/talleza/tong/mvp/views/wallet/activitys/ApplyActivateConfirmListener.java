/*
 * Dismisses the confirmation dialog, then asks the activity's presenter to send an apply request
 * built from the activity's area code and the stored code.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.DialogInterface;

class ApplyActivateConfirmListener implements DialogInterface.OnClickListener {
  final ApplyActivateActivaty activity;
  final String code;

  ApplyActivateConfirmListener(ApplyActivateActivaty activity, String code) {
    this.activity = activity;
    this.code = code;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // With areaCode "12" and code "345" the argument is "0012345"; the dialog closes before the
    // request starts.
    activity.presenter.sendApply("00" + activity.areaCode + this.code);
  }
}
