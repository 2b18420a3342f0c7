package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnQueryListener;

/**
 * Each query typed in the search widget goes straight to the list presenter's filterGroups.
 */
class GroupsActivityCallback implements OnQueryListener {

    final GroupsActivity activity;

    GroupsActivityCallback(GroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuery(String query) {
        activity.listPresenter.filterGroups(query);
    }
}
