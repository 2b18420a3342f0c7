/*
 * When the close button is tapped, dismisses the pay-password dialog held by its PayPwdDialogBody
 * without calling the check callback.
 */
package com.talleza.tong.adapter;

import android.view.View;

// Repeated clicks are filtered by ClickFilterHook.
class PayPwdCloseClickListener implements View.OnClickListener {

    final PayPwdDialogBody parent;

    PayPwdCloseClickListener(PayPwdDialogBody payPwdDialogBody) {
        this.parent = payPwdDialogBody;
    }

    @Override
    public void onClick(View v) {
        parent.dialog.dismiss();
    }
}
