/*
 * Dialog button handler that dismisses the dialog and then sets MnemonicCardActivity to state 1,
 * the same state the permission-granted action sets.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.DialogInterface;

class MnemonicCardDialogCancelListener implements DialogInterface.OnClickListener {
    final MnemonicCardActivity activity;

    MnemonicCardDialogCancelListener(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.updateState(1);
    }
}
