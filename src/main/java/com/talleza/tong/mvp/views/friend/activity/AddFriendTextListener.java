/*
 * Passes each query string the search bar reports straight to AddFriendActivity.showSearchResult,
 * with no trimming or filtering here.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnQueryListener;

class AddFriendTextListener implements OnQueryListener {
    final AddFriendActivity activity;

    AddFriendTextListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuery(String s) {
        activity.showSearchResult(s);
    }
}
