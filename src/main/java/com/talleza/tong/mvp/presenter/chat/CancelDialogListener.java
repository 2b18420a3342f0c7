/*
 * Button handler for the delete-friend dialog that only dismisses the dialog, leaving the friend
 * record and the presenter untouched.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{

    final FriendPresenter presenter;

    CancelDialogListener(FriendPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        dialog.dismiss();
    }
}
