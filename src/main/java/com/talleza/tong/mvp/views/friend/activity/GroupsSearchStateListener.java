/*
 * Clear callback for the group list's search that does nothing, so clearing leaves the list as
 * currently shown.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnClearListener;

class GroupsSearchStateListener implements OnClearListener {
    final GroupsActivity activity;

    GroupsSearchStateListener(GroupsActivity groupsActivity) {
        activity = groupsActivity;
    }

    @Override
    public void onClear() {

    }
}
