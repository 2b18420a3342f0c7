/*
 * Confirms clearing a group's chat: deletes its conversation from the chat client, announces it on
 * the Rx bus and closes the detail screen.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.DialogInterface;

import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.hyphenate.chat.EMClient;

class GroupDetailClearHistoryListener implements DialogInterface.OnClickListener {
    final GroupDetailActivity activity;

    GroupDetailClearHistoryListener(GroupDetailActivity groupDetailActivity) {
        activity = groupDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before finish keeps the dialog from outliving the closing activity.
        dialog.dismiss();
        EMClient.getInstance().chatManager().deleteConversation(activity.groupCode, true);
        RxBusHelper.getInstance().send(new RxClearMSGMessage(activity.groupCode));
        activity.finish();
    }
}
