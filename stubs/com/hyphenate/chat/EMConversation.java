/*
 * Stand-in for the Hyphenate IM SDK's EMConversation: the messages one account exchanged with a
 * peer or a group, oldest first. All of them are stored (the "database"); only the newest ones,
 * from loadedFrom on, are loaded into memory, and loadMoreMsgFromDB loads older pages.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int loadedFrom;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /** A copy of the loaded messages; it may be changed while it is iterated. */
    public synchronized List<EMMessage> getAllMessages() {
        return new CopyOnWriteArrayList<>(messages.subList(loadedFrom, messages.size()));
    }

    /** The number of stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String messageId) {
        int index = indexOf(messageId);
        if (index >= 0) messages.get(index).setUnread(false);
    }

    public synchronized void removeMessage(String messageId) {
        int index = indexOf(messageId);
        if (index < 0) return;
        messages.remove(index);
        if (index < loadedFrom) loadedFrom--;
    }

    public synchronized boolean updateMessage(EMMessage message) {
        int index = indexOf(message.getMsgId());
        if (index < 0) return false;
        messages.set(index, message);
        return true;
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (the newest ones when it is null,
     * empty or unknown) and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null || startMsgId.isEmpty() ? -1 : indexOf(startMsgId);
        if (end < 0) end = messages.size();
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    /** Stores a message unless one with its id is already stored. */
    synchronized void appendMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) < 0) messages.add(message);
    }

    /** Keeps only the newest message loaded, as after a fresh login. */
    synchronized void unloadOlderMessages() {
        loadedFrom = Math.max(0, messages.size() - 1);
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(messageId)) return i;
        }
        return -1;
    }
}
