/*
 * Pull-to-refresh on NewFriendsMsgActivity calls the presenter's reload, so the new-friends list
 * is fetched again from the start.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class NewFriendsRefreshListener implements OnRefreshListener {

    final NewFriendsMsgActivity activity;

    NewFriendsRefreshListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.presenter.reload();
    }
}
