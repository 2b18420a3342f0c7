/*
 * Filters some red-envelope receipt messages out of each incoming batch, then schedules one
 * refresh of the conversation list for any non-empty batch.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.util.friend.SimpleEMMessageListener;
import com.talleza.tong.util.user.UserInfoHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Iterator;
import java.util.List;

class NewMessageListener extends SimpleEMMessageListener {

    final ConversationListPresenter presenter;

    NewMessageListener(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {

        PersonEntity user = UserInfoHelper.getCurrentUser();
        if (user != null) {
            // Removing through the iterator lets matched messages leave the batch mid-loop without
            // a ConcurrentModificationException.
            Iterator<EMMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                EMMessage message = iterator.next();
                // A red-envelope receipt is dropped from the batch and from its stored
                // conversation when neither its envelope sender nor its sender is the current
                // user's phone number.
                if (message.getBooleanAttribute("em_is_received_red_envelope", false) && (!message.getStringAttribute("em_red_envelope_sender", "").equals(user.getTel()))) {
                    if (!message.getFrom().equals(user.getTel())) {
                        iterator.remove();
                        EMClient.getInstance().chatManager().getConversation(message.conversationId())
                                .removeMessage(message.getMsgId());
                    }
                }
            }
        }
        /*收到消息通知 refresh  conversationlist*/
        if (messages != null && messages.size() > 0) {
            presenter.scheduleRefresh();
        }
    }
}
