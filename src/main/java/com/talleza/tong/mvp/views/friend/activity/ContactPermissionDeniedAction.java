/*
 * Runs when the contacts permission is refused and shows the owning friend-contact screen's
 * no-contact-permission toast; the list of refused permissions is not read.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

class ContactPermissionDeniedAction implements Action {
    final FriendContactContactsListener owner;

    ContactPermissionDeniedAction(FriendContactContactsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> list) {
        owner.activity.showToast(owner.activity.getString(R.string.without_contact_permission));
    }
}
