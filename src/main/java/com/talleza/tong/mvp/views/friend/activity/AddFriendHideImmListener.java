/*
 * Reacts to the add-friend search bar being cleared by passing the bar's current search text to
 * the activity's showHideImm.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnClearListener;

class AddFriendHideImmListener implements OnClearListener {
    final AddFriendActivity activity;

    AddFriendHideImmListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        activity.showHideImm(activity.searchBar.getSearchContent());
    }
}
