/*
 * Handles group-update events from the event bus by refreshing the chat title when the updated
 * group is the conversation currently shown.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;

import io.reactivex.functions.Consumer;

class GroupUpdateConsumer implements Consumer<RxGroupUpdateMessage> {

    final ChatActivity activity;

    GroupUpdateConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(RxGroupUpdateMessage m) throws Exception {

        // Null events are skipped, and updates for other groups change nothing.
        if (null != m) {
            String s = m.getGroudCode();
            if (s.equals(activity.conversationId)) {
                activity.refreshTitle();
            }
        }

    }
}
