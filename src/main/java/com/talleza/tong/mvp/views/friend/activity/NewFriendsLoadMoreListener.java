/*
 * When the layout asks for more items at the end of the new-friends list, NewFriendsMsgActivity's
 * presenter loads the next page through loadNextPage.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class NewFriendsLoadMoreListener implements OnLoadMoreListener {

    final NewFriendsMsgActivity activity;

    NewFriendsLoadMoreListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        activity.presenter.loadNextPage();
    }
}
