/*
 * Deletes a conversation when a clear-message event arrives on the bus subscription set up in
 * ConversationListPresenter.bindView. It matches the event's conversation id against the
 * presenter's shared list and removes the first match through the presenter, which also deletes it
 * in the chat SDK and redraws.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.hyphenate.chat.EMConversation;

import io.reactivex.functions.Consumer;

class ClearMessageConsumer implements Consumer {

    final ConversationListPresenter presenter;

    ClearMessageConsumer(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    public void onClearMessage(RxClearMSGMessage message) throws Exception {
        // Stays -1 when no loaded conversation has the id, so an event for an unknown conversation
        // changes nothing.
        int index = -1;
        for (EMConversation emConversation : presenter.conversations) {
            if (emConversation.conversationId().equals(message.getConversationId())){
                index = presenter.conversations.indexOf(emConversation);
                break;
            }
        }
        if (index != -1)
            presenter.removeConversation(index);
    }

    @Override
    public void accept(Object o) throws Exception {

        onClearMessage((RxClearMSGMessage) o);
    }
}
