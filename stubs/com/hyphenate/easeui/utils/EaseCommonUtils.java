/*
 * Stand-in for the forked EaseUI kit's EaseCommonUtils: chat type mapping, the one-line digest of a
 * message, and the app's special text messages (red envelopes, shared goods and news, expressions),
 * which carry their data in extension attributes.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;

public class EaseCommonUtils {

    /** 1 single chat, 2 group chat, anything else a chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) return EMConversation.EMConversationType.Chat;
        if (chatType == 2) return EMConversation.EMConversationType.GroupChat;
        return EMConversation.EMConversationType.ChatRoom;
    }

    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case IMAGE:
                return context.getString(R.string.ease_digest_image);
            case VOICE:
                return context.getString(R.string.ease_digest_voice);
            case VIDEO:
                return context.getString(R.string.ease_digest_video);
            case LOCATION:
                return context.getString(R.string.ease_digest_location) + ((EMLocationMessageBody) message.getBody()).getAddress();
            // This stub reads any type not listed above as a text body, a file message included.
            // The kit has its own digest for files and returns an empty string for unknown types.
            default:
                return ((EMTextMessageBody) message.getBody()).getMessage();
        }
    }

    public static EMMessage createRedEnvelopeSendMessage(String to, String msg, int redEnvelopeId) {
        EMMessage message = EMMessage.createTxtSendMessage(
                EaseUI.getInstance().getContext().getString(R.string.ease_red_envelope) + msg, to);
        message.setAttribute("em_is_red_envelope", true);
        message.setAttribute("em_red_envelope_id", redEnvelopeId);
        message.setAttribute("em_red_envelope_msg", msg);
        return message;
    }

    /** The notice that receiverNick opened the envelope redEnvelopeId sent by senderNick (senderTel). */
    public static EMMessage createRedEnvelopeReceivedMessage(Context context, String to, int redEnvelopeId,
                                                             String senderNick, String senderTel, String receiverNick) {
        EMMessage message = EMMessage.createTxtSendMessage(
                context.getString(R.string.ease_red_envelope_received, receiverNick, senderNick), to);
        message.setAttribute("em_is_received_red_envelope", true);
        message.setAttribute("em_red_envelope_id", redEnvelopeId);
        message.setAttribute("em_red_envelope_sender", senderTel);
        message.setAttribute("em_red_envelope_sender_nick", senderNick);
        message.setAttribute("em_red_envelope_receiver_nick", receiverNick);
        return message;
    }

    public static EMMessage createShareGoodsMessage(Context context, String to, String goodsId, String imgUrl, String name,
                                                    String freightFee, String price, String salesSum) {
        EMMessage message = EMMessage.createTxtSendMessage(context.getString(R.string.ease_share_goods) + name, to);
        message.setAttribute("em_is_goods", true);
        message.setAttribute("em_goods_id", goodsId);
        message.setAttribute("em_goods_img_url", imgUrl);
        message.setAttribute("em_goods_name", name);
        message.setAttribute("em_goods_freight_fee", freightFee);
        message.setAttribute("em_goods_price", price);
        message.setAttribute("em_goods_sales_sum", salesSum);
        return message;
    }

    public static EMMessage createShareNewsMessage(Context context, String to, String newsId, String imgUrl, String title,
                                                   String subtitle) {
        EMMessage message = EMMessage.createTxtSendMessage(context.getString(R.string.ease_share_news) + title, to);
        message.setAttribute("em_is_news", true);
        message.setAttribute("em_news_id", newsId);
        message.setAttribute("em_news_img_url", imgUrl);
        message.setAttribute("em_news_name", title);
        message.setAttribute("em_news_subtitle", subtitle);
        return message;
    }

    /** A big expression: its name as the text, its identity code in em_expression_id. */
    public static EMMessage createExpressionMessage(String to, String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", to);
        message.setAttribute("em_is_big_expression", true);
        // The kit sets em_expression_id only when identityCode is not null; this stub always sets
        // it.
        message.setAttribute("em_expression_id", identityCode);
        return message;
    }
}
