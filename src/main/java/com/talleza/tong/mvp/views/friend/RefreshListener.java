/*
 * Handles a pull-to-refresh by reloading through the presenter, hiding the error banner and
 * rechecking the connection.
 */
package com.talleza.tong.mvp.views.friend;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final FriendFragment fragment;

    RefreshListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.presenter.reload();
        // The banner is hidden optimistically. If the helper is still disconnected,
        // checkConnection only queues a login retry and does not show the banner again.
        fragment.onConnectionChanged(true);
        fragment.checkConnection();
    }

}
