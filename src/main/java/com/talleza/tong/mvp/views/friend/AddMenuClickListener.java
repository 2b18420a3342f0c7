/*
 * Forwards the row picked in the add menu dialog to the presenter as its position in the items
 * array.
 */
package com.talleza.tong.mvp.views.friend;

import android.content.DialogInterface;

class AddMenuClickListener implements DialogInterface.OnClickListener {

    final FriendFragment fragment;

    AddMenuClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index follows the items order built in onViewClicked: 0 is add friend, 1 is scan
        // code, 2 is create group.
        fragment.presenter.openFriendAction(i);
    }

}
