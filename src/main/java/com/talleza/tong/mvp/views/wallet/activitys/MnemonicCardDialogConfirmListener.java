/*
 * Dialog button handler that asks MnemonicCardActivity to request storage permission and then
 * dismisses the dialog, starting the permission request before the dialog closes.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.DialogInterface;

class MnemonicCardDialogConfirmListener implements DialogInterface.OnClickListener {
    final MnemonicCardActivity activity;

    MnemonicCardDialogConfirmListener(MnemonicCardActivity mnemonicCardActivity) {
        this.activity = mnemonicCardActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.requestStoragePermission();
        dialogInterface.dismiss();
    }
}
