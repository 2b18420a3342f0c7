/*
 * Confirm handler for a dialog on the profile screen. It removes the chat conversation keyed by
 * the activity's tel through the Hyphenate chat manager, and the true argument also deletes its
 * stored messages. It then posts an RxClearMSGMessage for the same tel and closes the profile.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.DialogInterface;

import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.hyphenate.chat.EMClient;

class ProfileDeleteConversationListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    ProfileDeleteConversationListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //点击确定按钮
        //del
        EMClient.getInstance().chatManager().deleteConversation(activity.tel, true);
        //sendbroadcast
        RxBusHelper.getInstance().send(new RxClearMSGMessage(activity.tel));
        // Finishing comes last, so the bus event has already been posted before the activity goes
        // away.
        activity.finish();
    }
}
