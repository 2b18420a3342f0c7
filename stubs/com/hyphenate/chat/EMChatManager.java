/*
 * Stand-in for the Hyphenate IM SDK's EMChatManager: the chat side of the client. The account's
 * conversations are kept by the IM cloud stand-in (IMCloud); a sent message is stored in the
 * sender's conversation and the cloud hands a copy to each receiver (the peer, or the group's
 * members); a receiver is told of it (onMessageReceived) at once when it is the account logged in
 * here, else when it next logs in.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        EMCallBack callback = message.getMessageStatusCallback();
        if (message.getFrom() == null) message.setFrom(user);
        getConversation(message.conversationId(), typeOf(message.getChatType()), true).appendMessage(message);
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        IMCloud.deliver(message, user);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) callback.onSuccess();
    }

    public EMConversation getConversation(String id) {
        return IMCloud.conversation(account(), id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return IMCloud.conversation(account(), id, type, createIfNotExists);
    }

    /** A copy of the current account's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        return new Hashtable<>(IMCloud.conversations(account()));
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return IMCloud.removeConversation(account(), username);
    }

    /**
     * The server history and the local store are the same memory here, so there is nothing more to
     * fetch; it fails, as the cloud would, when no account is logged in.
     */
    public void fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "not logged in");
        }
    }

    /** A fresh login loads only the newest message of each conversation. */
    void onLogin() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.unloadOlderMessages();
        }
    }

    /** Tells the listeners of the messages that reached the account while they were not told. */
    void deliverPending(String user) {
        List<EMMessage> pending = IMCloud.takePending(user);
        if (pending.isEmpty()) return;
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(pending);
        }
    }

    /** The account whose conversations this device holds (also while it is logged out or kicked off). */
    private String account() {
        String user = client.getLocalUser();
        return user != null ? user : "";
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
