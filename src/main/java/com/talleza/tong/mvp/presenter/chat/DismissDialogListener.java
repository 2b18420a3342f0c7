/*
 * Cancel action of the conversation delete dialog; it only dismisses the dialog and leaves the
 * conversation untouched.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ConversationLongClickListener parent;

    DismissDialogListener(ConversationLongClickListener presenter){
        this.parent = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
