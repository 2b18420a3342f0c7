/*
 * Stand-in for the EaseUI kit's EaseDingMessageHelper: makes a "ding" message, a text
 * message marked with the attribute em_is_ding.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public EMMessage createDingMessage(String to, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, to);
        message.setAttribute("em_is_ding", true);
        return message;
    }
}
