/*
 * Listens on the event bus for clear-history events and empties the chat screen only when the
 * event names the conversation currently open.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;

import io.reactivex.functions.Consumer;

class ClearMessageConsumer implements Consumer<RxClearMSGMessage> {

    final ChatActivity activity;

    ClearMessageConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(RxClearMSGMessage m) throws Exception {
        String conversationId = m.getConversationId();
        // Events for any other conversation are ignored.
        if (conversationId.equals(
                activity.conversationId
        )) {
            //清空记录
            activity.clearMessages();
        }
    }
}
