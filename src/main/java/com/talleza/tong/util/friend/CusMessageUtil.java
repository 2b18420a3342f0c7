/*
 * Builds the preview text for a red-envelope claim notice. It reads the message's flag, sender
 * phone and nickname attributes and compares the sender phone with the current user's phone from
 * UserInfoHelper. isOtherReceivedRedEnvelope picks out received notices whose sender phone is not
 * the current user's, and getUsableLastMessage returns null for exactly those.
 */
package com.talleza.tong.util.friend;

import com.talleza.tong.R;
import com.talleza.tong.TongApp;
import com.talleza.tong.util.user.UserInfoHelper;
import com.hyphenate.chat.EMMessage;

public class CusMessageUtil {
    /**
     *获取message的可用的最后一条消息的展示
     */
    public static String getUsableLastMessage(EMMessage message) {
        if (!isOtherReceivedRedEnvelope(message) && message.getBooleanAttribute("em_is_received_red_envelope", false)) {//收到其他人抢了自己的红包的消息
            if (message.direct() == EMMessage.Direct.RECEIVE
                    && !message.getStringAttribute("em_red_envelope_sender", "").equals(UserInfoHelper.getCurrentUser().getTel())) {
                return null;
            }
            // A received notice fills the other_received_your_red_envelope template with the
            // claimer's nickname. Otherwise the received_hint template gets the envelope sender's
            // nickname.
            return message.direct() == EMMessage.Direct.RECEIVE ? String.format(TongApp.getAppContext().getString(R.string.other_received_your_red_envelope), message.getStringAttribute("em_red_envelope_receiver_nick", "")) : String.format(TongApp.getAppContext().getString(R.string.received_hint), message.getStringAttribute("em_red_envelope_sender_nick", ""));
        }
        return null;
    }

    /**
     * True only when all three hold: the claim flag is set, the message was received, and the
     * sender phone differs from the current user's.
     */
    public static boolean isOtherReceivedRedEnvelope(EMMessage message) {
        return message.getBooleanAttribute("em_is_received_red_envelope", false) && message.direct() == EMMessage.Direct.RECEIVE && !message.getStringAttribute("em_red_envelope_sender", "").equals(UserInfoHelper.getCurrentUser().getTel());
    }
}
