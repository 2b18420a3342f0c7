/*
 * Handles the agree button of the protocol dialog by recording consent on the registration
 * activity and then closing the dialog.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

class ProtocolAgreeClickListener implements View.OnClickListener {
    final ProtocolDialogBodyListener dialogListener;

    ProtocolAgreeClickListener(ProtocolDialogBodyListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the activity, reached through the dialog listener, so it outlasts this
        // listener and the dialog.
        dialogListener.activity.agreedProtocol = true;
        dialogListener.activity.protocolDialog.dismiss();
    }
}
