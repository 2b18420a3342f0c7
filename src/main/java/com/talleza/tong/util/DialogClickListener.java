/*
 * Forwards a dialog button click to an optional wrapped listener, then dismisses the dialog when
 * isDismiss is set and it is still showing.
 */
package com.talleza.tong.util;

import android.app.Dialog;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final boolean isDismiss;
    final Dialog dialog;

    DialogClickListener(View.OnClickListener listener, boolean isDismiss, Dialog dialog) {
        this.listener = listener;
        this.isDismiss = isDismiss;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        // This runs after the wrapped listener, so that listener can still use the open dialog.
        // The isShowing check skips dismissing a dialog that is already closed.
        if (isDismiss && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
