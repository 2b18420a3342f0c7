/*
 * Renders the chat row for an activation message. onInflateView first sets the message direction
 * from its ARRT_MESSAGE_ID attribute and inflates the received or sent layout. onFindViewById then
 * binds the views in that layout, and onSetUpView fills in a caption that depends on direction and
 * the amount followed by its asset code.
 */
package com.talleza.tong.util.friend.widget.chatrow;

import java.util.Locale;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 激活消息
 */
public class ChatRowActivate extends EaseChatRowText {
    private TextView msgView;

    private TextView tvFee;

    public ChatRowActivate(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        percentageView = (TextView) findViewById(R.id.percentage);
        msgView = findViewById(R.id.row_activate_msg);
        tvFee = findViewById(R.id.row_activate_fee);
    }


    @Override
    protected void onInflateView() {
        // Only the two activation ids change the direction. Any other id, or a missing one (read
        // as -1), keeps the direction the message already has. The direction has to be set here
        // because both the layout choice below and onSetUpView read message.direct().
        if(message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID,-1)==ChatParams.MESSAGE_ACTIVE_SEND){
            message.setDirection(EMMessage.Direct.SEND);
        }else if(message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID,-1)==ChatParams.MESSAGE_ACTIVE_RECEIVE){
            message.setDirection(EMMessage.Direct.RECEIVE);
        }
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout
                .row_chat_received_activate : R.layout.row_chat_sent_activate, this);
    }

    @Override
    public void onSetUpView() {
        boolean isRecive = false;

        if (message.direct() == EMMessage.Direct.RECEIVE) {
            isRecive = true;
        }

        msgView.setText(isRecive ? R.string.title_help_active_reci_msg : R.string.title_help_active_send_msg);
        // A missing amount attribute defaults to "0.00". A value that is not numeric makes
        // Double.valueOf throw NumberFormatException. The value is then rounded to two places by
        // FormatUtils.round.
        double accountyue = Double.valueOf(message.getStringAttribute(ChatParams.ARRT_AMOUNT, "0.00"));
        accountyue = FormatUtils.round(accountyue, 2);
        // The amount is always shown with two decimals, so 5 shows as "5.00". A missing
        // asset code leaves a single space after the amount.
        tvFee.setText(String.format(Locale.ROOT, "%.2f %s", accountyue, message.getStringAttribute(ChatParams.ARRT_ASSET_CODE, " ")));
    }
}
