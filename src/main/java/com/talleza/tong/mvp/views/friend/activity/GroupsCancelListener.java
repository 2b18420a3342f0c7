/*
 * Cancel callback for the group list screen that does nothing, so cancelling leaves the screen as
 * it is.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnCancelCallback;

class GroupsCancelListener implements OnCancelCallback {
    final GroupsActivity activity;

    GroupsCancelListener(GroupsActivity groupsActivity) {
        activity = groupsActivity;
    }

    @Override
    public void onCancel() {

    }
}
