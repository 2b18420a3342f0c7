/*
 * Answers pull-to-refresh on the group list by asking the activity's listPresenter to load the
 * groups again.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class GroupsRefreshListener implements OnRefreshListener {
    final GroupsActivity activity;

    GroupsRefreshListener(GroupsActivity groupsActivity) {
        activity = groupsActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.listPresenter.loadGroups();
    }
}
