/*
 * Cancel action of the exit-group dialog built in GroupDetailPresenter.confirmExit; it closes the
 * dialog without contacting the server.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class DismissExitDialogListener implements DialogInterface.OnClickListener {

    final GroupDetailPresenter presenter;

    DismissExitDialogListener(GroupDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        dialog.dismiss();
    }
}
