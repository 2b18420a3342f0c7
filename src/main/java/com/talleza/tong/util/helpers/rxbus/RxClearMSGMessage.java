/*
 * Bus event naming one conversation by id. The id is set only through the constructor.
 */
package com.talleza.tong.util.helpers.rxbus;

public class RxClearMSGMessage {
    public RxClearMSGMessage(String conversationId) {
        this.conversationId = conversationId;
    }

    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
