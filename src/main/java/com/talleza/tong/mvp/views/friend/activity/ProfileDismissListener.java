package com.talleza.tong.mvp.views.friend.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses its dialog and changes nothing on ProfileActivity, so
 * it acts as a plain cancel.
 */
class ProfileDismissListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    ProfileDismissListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
