/*
 * A pull-to-refresh on MemberEditActivity's layout asks its presenter to reload the member list
 * from the start through reload.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MemberEditRefreshListener implements OnRefreshListener {

    final MemberEditActivity activity;

    MemberEditRefreshListener(MemberEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.presenter.reload();
    }
}
