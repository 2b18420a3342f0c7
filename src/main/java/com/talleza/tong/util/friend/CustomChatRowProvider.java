/*
 * Maps chat messages to custom row presenters and to numeric row types for the chat adapter. Only
 * text messages qualify, and each is classified by its attributes. These are boolean flags for
 * calls, red envelopes, shared goods and news, plus an integer message id for wallet activation,
 * transfers and payment-code notices. Both mapping methods test these attributes in the same
 * relative order, so a message that sets several flags lands in the first matching branch. A
 * message with no matching attribute gets a null presenter and row type 0.
 */
package com.talleza.tong.util.friend;

import android.widget.BaseAdapter;

import com.talleza.tong.util.friend.widget.presenter.ChatRedEnvelopePresenter;
import com.talleza.tong.util.friend.widget.presenter.ShareGoodsEnvelopePresenter;
import com.talleza.tong.util.friend.widget.presenter.ShareNewsEnvelopePresenter;
import com.talleza.tong.util.friend.widget.presenter.WalletActivatePresenter;
import com.talleza.tong.util.friend.widget.presenter.WalletTransPresenter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoPresenter;

/**
 * 自定义会话的消息类型
 *
 */
public class CustomChatRowProvider implements EaseCustomChatRowProvider {
    /**
     * Row type ids returned by getCustomChatRowType. Each sent/received pair uses two different
     * numbers, so each direction gets its own type, and none equals the literal ids 5 to 11 used
     * for call, recall and conference rows.
     */
    private static final int MESSAGE_TYPE_SENT_REDENVELOPE = 1;//发送红包消息
    private static final int MESSAGE_TYPE_RECV_REDENVELOPE = 2;//接收的红包消息

    private static final int MESSAGE_TYPE_SENT_ACTIVATE = 3;//发送钱包激活
    private static final int MESSAGE_TYPE_RECV_ACTIVATE = 4;//接收钱包激活
    private static final int MESSAGE_TYPE_SENT_SHARE_GOODS = 20;//发送分享商品
    private static final int MESSAGE_TYPE_RECV_SHARE_GOODS = 21;//接收分享商品
    private static final int MESSAGE_TYPE_SENT_SHARE_NEWS = 22;//发送分享新闻
    private static final int MESSAGE_TYPE_RECV_SHARE_NEWS = 23;//接收分享新闻
    private static final int MESSAGE_TYPE_SENT_TRANS = 24;//转账
    private static final int MESSAGE_TYPE_RECV_TRANS = 25;//接收转账
    /**
     * Types 26, 27 and 28 are returned for message ids 100009, 100010 and 100011 respectively.
     */
    private static final int MESSAGE_TYPE_PAYMENT_CODE_PAY = 26;//付款码实时交易付款消息
    private static final int MESSAGE_TYPE_PAYMENT_CODE_RECEIVER = 27;//付款码实时交易收款消息
    private static final int MESSAGE_TYPE_PAYMENT_CODE_BEYOND = 28;//付款码实时交易超过免密额度

    /**
     * Chooses a new presenter per call. Call flags are tested first, so a message marked as both a
     * voice call and a red envelope is drawn by EaseChatVideoPresenter.
     */
    @Override
    public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if (message.getType() == EMMessage.Type.TXT) {
            if (message.getBooleanAttribute("is_voice_call", false)
                    || message.getBooleanAttribute("is_video_call", false)) {
                return new EaseChatVideoPresenter();
            } else if (message.getBooleanAttribute("em_is_red_envelope", false) || message.getBooleanAttribute("em_is_received_red_envelope", false)) {//红包消息
                return new ChatRedEnvelopePresenter();
            } else if (message.getBooleanAttribute("em_is_goods", false)) { //分享消息
                return new ShareGoodsEnvelopePresenter();
            } else if (message.getBooleanAttribute("em_is_news", false)) {
                return new ShareNewsEnvelopePresenter();
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_SEND ||
                    message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_RECEIVE) {
                return new WalletActivatePresenter();
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_SEND || message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_RECEIVE
                    || message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100009
                    || message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100010
                    || message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100011) {
                return new WalletTransPresenter();
            }
        }
        // Null for non-text messages and for text messages with no recognised attribute.
        return null;
    }

    /**
     * Returns a type number that depends on both the attributes and, for most cases, the
     * direction. For example, a received message with em_is_news set and no earlier flag yields
     * 23, while the same message sent yields 22.
     */
    @Override
    public int getCustomChatRowType(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            if (message.getBooleanAttribute("is_voice_call", false)) {
                // Voice calls use 8 when received and 7 otherwise; video calls below use 11 and
                // 10.
                return message.direct() == EMMessage.Direct.RECEIVE ? 8 :
                        7;
            } else if (message.getBooleanAttribute("is_video_call", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? 11 :
                        10;
            } else if (message.getBooleanAttribute("message_recall", false)) {
                return 9;
            } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                return 5;
            } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                return 6;
            } else if (message.getBooleanAttribute("em_is_red_envelope", false) || message.getBooleanAttribute("em_is_received_red_envelope", false)) {//红包消息
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_REDENVELOPE : MESSAGE_TYPE_SENT_REDENVELOPE;
            } else if (message.getBooleanAttribute("em_is_goods", false)) { //分享消息
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE_GOODS : MESSAGE_TYPE_SENT_SHARE_GOODS;
            } else if (message.getBooleanAttribute("em_is_news", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE_NEWS : MESSAGE_TYPE_SENT_SHARE_NEWS;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_SEND) {//钱包激活
                // Rewrites the message's direction as a side effect of asking for its type. As a
                // result, a wallet activation message is always treated as sent from here on,
                // whatever direction it arrived with.
                message.setDirection(EMMessage.Direct.SEND);
                return MESSAGE_TYPE_SENT_ACTIVATE;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_RECEIVE) {
                return MESSAGE_TYPE_RECV_ACTIVATE;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_SEND) {//转账
                return MESSAGE_TYPE_SENT_TRANS;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_RECEIVE) {
                return MESSAGE_TYPE_RECV_TRANS;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100009) {
                return MESSAGE_TYPE_PAYMENT_CODE_PAY;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100010) {
                return MESSAGE_TYPE_PAYMENT_CODE_RECEIVER;
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100011) {
                return MESSAGE_TYPE_PAYMENT_CODE_BEYOND;
            }
        }
        // Zero signals that no custom type applies.
        return 0;
    }

    /**
     * Declared number of custom row types. The largest type returned above is 28, well under 9999.
     */
    @Override
    public int getCustomChatRowTypeCount() {
        return 9999;
    }
}
