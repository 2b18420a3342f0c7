/*
 * Stand-in for the forked EaseUI kit's ChatParams: names of the extension attributes that wallet
 * messages (transfer, payment, activation) carry over IM, and the message kinds put in
 * ARRT_MESSAGE_ID. Payments use the kinds 100009 to 100011 beside these.
 */
package com.hyphenate.easeui;

public class ChatParams {
    public static final String ARRT_MESSAGE_ID = "message_id";
    public static final String ARRT_SEND_NICK_NAME = "send_nickname";
    public static final String ARRT_SEND_HEAD_IMG = "send_head_img";
    public static final String ARRT_PAY_LIST = "pay_list";
    public static final String ARRT_PAY_TIEM = "pay_time";
    public static final String ARRT_OUT_TRADE_NO = "out_trade_no";
    public static final String ARRT_APP_NAME = "app_name";
    public static final String ARRT_USER_ID = "user_id";
    public static final String ARRT_ASSET_CODE = "asset_code";
    public static final String ARRT_AMOUNT = "amount";

    public static final int MESSAGE_ACTIVE_SEND = 100005;
    public static final int MESSAGE_ACTIVE_RECEIVE = 100006;
    public static final int MESSAGE_TRANS_SEND = 100007;
    public static final int MESSAGE_TRANS_RECEIVE = 100008;
}
