/*
 * Dialog button handler for the group detail screen that only closes the dialog and leaves the
 * activity and its data untouched.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.DialogInterface;

class GroupDetailDismissListener implements DialogInterface.OnClickListener {
    final GroupDetailActivity activity;

    GroupDetailDismissListener(GroupDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
