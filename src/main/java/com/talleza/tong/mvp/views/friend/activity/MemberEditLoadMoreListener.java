/*
 * When the refresh layout reaches the end of the list and asks for more, MemberEditActivity's
 * presenter is asked to fetch the next page through loadNextPage.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MemberEditLoadMoreListener implements OnLoadMoreListener {

    final MemberEditActivity activity;

    MemberEditLoadMoreListener(MemberEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        activity.presenter.loadNextPage();
    }
}
