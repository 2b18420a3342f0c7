/*
 * Confirm action of the exit-group dialog; it starts GroupDetailPresenter.exitGroup, which picks
 * dissolve or leave by ownership.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

class ExitGroupConfirmListener implements DialogInterface.OnClickListener {

    final GroupDetailPresenter presenter;

    ExitGroupConfirmListener(GroupDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        presenter.exitGroup();
    }
}
