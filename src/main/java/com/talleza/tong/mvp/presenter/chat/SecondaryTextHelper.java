/*
 * Supplies the secondary line of a conversation row from its last message: null for anything but a
 * red-envelope receipt, a single space when CusMessageUtil reports that another user received it,
 * and otherwise CusMessageUtil's usable text.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.friend.CusMessageUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

class SecondaryTextHelper implements EaseConversationList.EaseConversationListHelper {

    final ConversationListPresenter presenter;

    SecondaryTextHelper(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public String onSetItemSecondaryText(EMMessage lastMessage) {

        if (!lastMessage.getBooleanAttribute("em_is_received_red_envelope", false)) {
            return null;
        }
        if (CusMessageUtil.isOtherReceivedRedEnvelope(lastMessage)) {
            return " ";
        } else {
            return CusMessageUtil.getUsableLastMessage(lastMessage);
        }
    }

}
