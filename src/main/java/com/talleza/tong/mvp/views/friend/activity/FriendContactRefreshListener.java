/*
 * Answers the friend-contact screen's pull-to-refresh by calling reload on its contactPresenter,
 * so the refreshed list comes from whatever that presenter delivers.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FriendContactRefreshListener implements OnRefreshListener {
    final FriendContactActivity activity;

    FriendContactRefreshListener(FriendContactActivity friendContactActivity) {
        activity = friendContactActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.contactPresenter.reload();
    }
}
