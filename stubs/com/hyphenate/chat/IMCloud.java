/*
 * Part of the stand-in for the Hyphenate IM SDK: the IM cloud that EMClient talks to, kept in this
 * JVM's memory, so it outlives a process of the app as the cloud does. Its accounts are the users of
 * the app's API server (the stand-in in com.talleza.standin): the user name is the phone number and
 * the password the chat password that server hands out. Groups and their members are set by that
 * server when it makes or changes a group, and it sends its own messages (transfer and payment
 * cards) with send(), as the real server does through the cloud's REST interface.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMCloud {

    /** account -> (conversation id -> conversation): the messages each account sent and received */
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** account -> messages that reached it and that its client has not been told of */
    private static final Map<String, List<EMMessage>> inbox = new HashMap<>();
    /** group id -> members' user names */
    private static final Map<String, Set<String>> groups = new HashMap<>();
    /** account -> the client logged in with it */
    private static final Map<String, EMClient> sessions = new HashMap<>();

    private IMCloud() {
    }

    /** True when the password is the chat password the API server gave this user. */
    static boolean checkPassword(String username, String password) {
        JsonObject user = StandInServer.state() == null ? null : StandInServer.state().userByTel(username);
        return user != null && user.has("chat_pwd") && user.get("chat_pwd").getAsString().equals(password);
    }

    /**
     * The client is now the account's one: another client logged in with it is logged out. Only
     * the running process's client hears of it; the client of a process that ended is gone.
     */
    static void signIn(String username, EMClient client) {
        EMClient previous;
        synchronized (IMCloud.class) {
            previous = sessions.put(username, client);
        }
        if (previous != null && previous != client && username.equals(previous.getCurrentUser())) {
            previous.kickedOff(previous == EMClient.current());
        }
    }

    static synchronized void signOut(String username, EMClient client) {
        if (username != null && sessions.get(username) == client) {
            sessions.remove(username);
        }
    }

    /** Sets a group's members (the API server, when it makes a group or changes its members). */
    public static synchronized void setGroupMembers(String groupId, Collection<String> members) {
        groups.put(groupId, new LinkedHashSet<>(members));
    }

    /** Removes a group (dissolved); its members' conversations stay. */
    public static synchronized void removeGroup(String groupId) {
        groups.remove(groupId);
    }

    /**
     * A text message the API server sends from one user to another (single chat), with its
     * extension attributes; it reaches the receiver as any message does.
     */
    public static void send(String from, String to, String text, Map<String, ?> attributes) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setFrom(from);
        for (Map.Entry<String, ?> attribute : attributes.entrySet()) {
            message.put(attribute.getKey(), attribute.getValue());
        }
        deliver(message, from);
    }

    /** An account's conversation, made when asked for and absent. */
    static synchronized EMConversation conversation(String account, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> own = conversations.get(account);
        if (own == null) {
            if (!create) return null;
            conversations.put(account, own = new HashMap<>());
        }
        EMConversation conversation = own.get(id);
        if (conversation == null && create) {
            own.put(id, conversation = new EMConversation(id, type));
        }
        return conversation;
    }

    static synchronized Map<String, EMConversation> conversations(String account) {
        Map<String, EMConversation> own = conversations.get(account);
        return own == null ? new HashMap<>() : new HashMap<>(own);
    }

    static synchronized boolean removeConversation(String account, String id) {
        Map<String, EMConversation> own = conversations.get(account);
        return own != null && own.remove(id) != null;
    }

    /**
     * Stores a copy of the message in each receiver's conversation and queues it for the receiver's
     * client; the client logged in here with that account is told at once.
     */
    static void deliver(EMMessage message, String sender) {
        List<String> receivers = new ArrayList<>();
        synchronized (IMCloud.class) {
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                if (!message.getTo().equals(sender)) receivers.add(message.getTo());
            } else if (groups.containsKey(message.getTo())) {
                for (String member : groups.get(message.getTo())) {
                    if (!member.equals(sender)) receivers.add(member);
                }
            }
            for (String receiver : receivers) {
                EMMessage copy = message.copyForReceiver();
                conversation(receiver, copy.conversationId(), EMChatManager.typeOf(copy.getChatType()), true).appendMessage(copy);
                List<EMMessage> pending = inbox.get(receiver);
                if (pending == null) inbox.put(receiver, pending = new ArrayList<>());
                pending.add(copy);
            }
        }
        EMClient client = EMClient.current();
        if (client != null && receivers.contains(client.getCurrentUser())) {
            client.chatManager().deliverPending(client.getCurrentUser());
        }
    }

    /** The messages waiting for the account (taken out). */
    static synchronized List<EMMessage> takePending(String account) {
        List<EMMessage> pending = inbox.remove(account);
        return pending == null ? new ArrayList<>() : pending;
    }
}
