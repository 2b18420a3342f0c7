/*
 * Feeds chat SDK message events into the open chat screen: incoming messages that belong to its
 * conversation go to onMessageSent, while read, delivered, recalled and changed events reload the
 * whole message list, and command messages are ignored.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.util.friend.SimpleEMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

class ChatMessageListener extends SimpleEMMessageListener {

    final ChatActivity activity;

    ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    // 收到消息
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Group and chat-room messages are identified by their recipient, which is the group, and
        // other messages by their sender; e.g. a direct message from u1 matches conversationId u1.
        for (EMMessage message : messages) {
            // 判断会话是人还是群
            String username = message.getChatType() == EMMessage.ChatType.GroupChat ||
                    message.getChatType() == EMMessage.ChatType.ChatRoom
                    ? message.getTo() : message.getFrom();

            // A match on that id, on the recipient or on the message's own conversation id is
            // enough; messages for other conversations are skipped, and an empty list does
            // nothing.
            if (username.equals(activity.conversationId)
                    || message.getTo().equals(activity.conversationId)
                    || message.conversationId().equals(activity.conversationId)) activity.onMessageSent(message);

        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        activity.reloadMessages();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {
        activity.reloadMessages();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        activity.reloadMessages();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        activity.reloadMessages();
    }

}
