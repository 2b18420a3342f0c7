/*
 * Closes AddFriendActivity by calling finish on it whenever the cancel widget reports a cancel, so
 * cancelling always leaves the screen.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.widget.OnCancelCallback;

class AddFriendCancelListener implements OnCancelCallback {

    final AddFriendActivity activity;

    AddFriendCancelListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
