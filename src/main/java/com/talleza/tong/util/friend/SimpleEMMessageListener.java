/*
 * Gives every EMMessageListener callback an empty body, so a subclass such as the unread counter
 * overrides only the events it needs. Any callback left alone silently drops its messages.
 */
package com.talleza.tong.util.friend;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 聊天消息监听的空实现，子类只覆写关心的回调
 */
public class SimpleEMMessageListener implements EMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    /**
     * Unlike the list callbacks above, this one gets a single message plus an SDK change object.
     */
    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
