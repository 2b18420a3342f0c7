/*
 * Forwards the agree button's click to DialogProtocol.agree, which is package-private and
 * reachable here because both classes share a package.
 */
package com.talleza.tong.util;

import android.content.DialogInterface;

/**
 * 同意框的“同意”按钮
 */
class DialogProtocolAgreeListener implements DialogInterface.OnClickListener {

    final DialogProtocol dialogProtocol;

    DialogProtocolAgreeListener(DialogProtocol dialogProtocol) {
        this.dialogProtocol = dialogProtocol;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogProtocol.agree();
    }
}
