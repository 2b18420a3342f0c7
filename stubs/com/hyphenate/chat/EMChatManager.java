/* Stand-in for the Hyphenate IM SDK's EMChatManager. The IM cloud is replaced by this process's
 * memory: each account's conversations are kept here, a sent message is stored in the sender's
 * conversation and a copy in each receiver's, and a receiver that is not logged in here is told of
 * it (onMessageReceived) when it next logs in. A group's receivers are the other accounts that have
 * that group's conversation. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    /** account -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    /** account -> messages received while it was not logged in */
    private final Map<String, List<EMMessage>> inbox = new HashMap<>();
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
        synchronized (store) {
            for (String receiver : receiversOf(message, user)) {
                EMMessage copy = message.copyForReceiver();
                conversationOf(receiver, copy.conversationId(), typeOf(copy.getChatType())).appendMessage(copy);
                List<EMMessage> pending = inbox.get(receiver);
                if (pending == null) inbox.put(receiver, pending = new ArrayList<>());
                pending.add(copy);
            }
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) callback.onSuccess();
    }

    private List<String> receiversOf(EMMessage message, String sender) {
        List<String> receivers = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            if (!message.getTo().equals(sender)) receivers.add(message.getTo());
        } else {
            for (Map.Entry<String, Map<String, EMConversation>> account : store.entrySet()) {
                if (!account.getKey().equals(sender) && account.getValue().containsKey(message.getTo())) {
                    receivers.add(account.getKey());
                }
            }
        }
        return receivers;
    }

    public EMConversation getConversation(String id) {
        synchronized (store) {
            return accountStore(client.getCurrentUser()).get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (store) {
            EMConversation conversation = accountStore(client.getCurrentUser()).get(id);
            if (conversation == null && createIfNotExists) {
                conversation = conversationOf(client.getCurrentUser(), id, type);
            }
            return conversation;
        }
    }

    /** A copy of the current account's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (store) {
            return new Hashtable<>(accountStore(client.getCurrentUser()));
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (store) {
            return accountStore(client.getCurrentUser()).remove(username) != null;
        }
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

    /** Tells the listeners of the messages that reached the account while it was away. */
    void deliverPending(String user) {
        List<EMMessage> pending;
        synchronized (store) {
            pending = inbox.remove(user);
        }
        if (pending == null || pending.isEmpty()) return;
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(pending);
        }
    }

    private Map<String, EMConversation> accountStore(String user) {
        String key = user != null ? user : "";
        Map<String, EMConversation> conversations = store.get(key);
        if (conversations == null) store.put(key, conversations = new HashMap<>());
        return conversations;
    }

    private EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> conversations = accountStore(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) conversations.put(id, conversation = new EMConversation(id, type));
        return conversation;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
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
