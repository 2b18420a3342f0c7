/*
 * Runs once the contacts permission is granted and opens the local contacts screen from the owning
 * friend-contact activity; the granted permission list is not read.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;

import com.yanzhenjie.permission.Action;

import java.util.List;

class ContactPermissionGrantedAction implements Action {
    final FriendContactContactsListener owner;

    ContactPermissionGrantedAction(FriendContactContactsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> list) {
        Intent intent = new Intent(owner.activity, LocalContactActivity.class);
        owner.activity.startActivity(intent);
    }
}
