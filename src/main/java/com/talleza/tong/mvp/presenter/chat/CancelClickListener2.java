/*
 * Handles the negative button of the exchange confirmation dialog built in
 * FriendContactPresenter.showExchangeDialog; it only dismisses the dialog.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final FriendContactPresenter presenter;

    CancelClickListener2(FriendContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
