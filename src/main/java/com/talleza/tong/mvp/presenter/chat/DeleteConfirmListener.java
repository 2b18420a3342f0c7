/*
 * Confirm action of the delete dialog: it closes the dialog, then removes the conversation at the
 * position captured when the row was long-pressed.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ConversationLongClickListener parent;

    final int position;

    DeleteConfirmListener(ConversationLongClickListener parent, int position){
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        dialog.dismiss();
        parent.presenter.removeConversation(position);
    }
}
