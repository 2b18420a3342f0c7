/*
 * Filters the contact list by each query and shows the header and footer only while the query is
 * null or empty, so typing "a" hides them.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.text.TextUtils;

import com.talleza.tong.widget.OnQueryListener;

class FriendContactSearchTextListener implements OnQueryListener {
    final FriendContactActivity activity;

    FriendContactSearchTextListener(FriendContactActivity friendContactActivity) {
        activity = friendContactActivity;
    }

    @Override
    public void onQuery(String search) {
        activity.contactList.filter(search);
        activity.setHeaderFooterVisible(TextUtils.isEmpty(search));
    }
}
