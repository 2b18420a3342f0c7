/*
 * Confirm handler for the delete-friend dialog. It dismisses the dialog, then asks the server to
 * delete the friendship between the stored user id and the shown person's phone number, and hands
 * the reply to DeleteFriendObserver.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.DialogInterface;

import com.talleza.tong.base.BaseRequestPresenter;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener{

    final FriendPresenter presenter;

    DeleteConfirmListener2(FriendPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        dialog.dismiss();
        // The id is read once here and passed to the observer, so the local delete uses the same
        // id the request was sent with.
        final String from = presenter.settings.getString("id", "-1");
        BaseRequestPresenter.convert(presenter.getServerApi(presenter.activity).deleteFriend(from,presenter.person.getTel()),new DeleteFriendObserver(this,from));
    }
}
