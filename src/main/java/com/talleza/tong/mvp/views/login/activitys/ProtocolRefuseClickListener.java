/*
 * Handles the refuse button of the protocol dialog: it dismisses the dialog first, then has
 * AppManager finish all activities; unlike agree, it leaves agreedProtocol untouched.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

import com.talleza.utilslibrary.business.AppManager;

class ProtocolRefuseClickListener implements View.OnClickListener {
    final ProtocolDialogBodyListener dialogListener;

    ProtocolRefuseClickListener(ProtocolDialogBodyListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.activity.protocolDialog.dismiss();
        //关闭所有Activity
        AppManager.getInstance().finishAllActivity();
    }
}
