/*
 * Whenever a batch of messages arrives, this listener recounts the unread chat messages through
 * the static IMHelper.updateIMUnRead and ignores what the messages contain.
 */
package com.talleza.tong.util.friend;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 收到新消息时重新统计聊天未读数
 */
class IMUnreadMessageListener extends SimpleEMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        IMHelper.updateIMUnRead();
    }
}
