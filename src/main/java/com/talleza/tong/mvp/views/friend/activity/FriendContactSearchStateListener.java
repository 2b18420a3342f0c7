/*
 * When the search bar is cleared, passes its current text to the activity's showHideImm and shows
 * the list's header and footer again.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnClearListener;

class FriendContactSearchStateListener implements OnClearListener {
    final FriendContactActivity activity;

    FriendContactSearchStateListener(FriendContactActivity friendContactActivity) {
        activity = friendContactActivity;
    }

    @Override
    public void onClear() {
        activity.showHideImm(activity.searchBar.getSearchContent());
        activity.setHeaderFooterVisible(true);
    }
}
