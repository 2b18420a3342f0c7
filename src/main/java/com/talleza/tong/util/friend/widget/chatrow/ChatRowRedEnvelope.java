/*
 * Renders a red-envelope chat row in one of two modes, chosen by the em_is_received_red_envelope
 * flag. In received mode the envelope content is hidden and a notice line is built from nicknames,
 * with its last two characters styled by setClickRedEnvelopeInfo. In normal mode the envelope
 * bubble is shown, and its status text, icon and background come from em_red_envelope_status, with
 * the greeting from em_red_envelope_msg. onInflateView picks the layout by message direction, and
 * onFindViewById binds the views that both modes use.
 */
package com.talleza.tong.util.friend.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 红包消息
 */
public class ChatRowRedEnvelope extends EaseChatRowText {

    private TextView msgView;

    private TextView statusView;

    private TextView receivedMsg;

    private ImageView statusIcomView;

    private View contentView;

    private View receivedLayout;

    public ChatRowRedEnvelope(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * Puts message into view with a ClickableSpan and a ForegroundColorSpan in the red_one colour
     * over the last two characters. message must therefore be at least two characters long, or
     * setSpan receives a negative start index.
     */
    private void setClickRedEnvelopeInfo(String message, TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message);
        ClickableSpan clickableStatus = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
            }
        };
        builder.setSpan(clickableStatus, message.length() - 2, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);

        int red = getResources().getColor(R.color.red_one);
        builder.setSpan(new ForegroundColorSpan(red), message.length() - 2, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    @Override
    protected void onFindViewById() {
        percentageView = (TextView) findViewById(R.id.percentage);
        statusIcomView = findViewById(R.id.image);
        msgView = findViewById(R.id.red_envelope_msg);
        statusView = findViewById(R.id.red_envelope_status);
        contentView = findViewById(R.id.content_view);
        receivedMsg = findViewById(R.id.received_msg);
        receivedLayout = findViewById(R.id.received_layout);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout
                .row_chat_received_red_envelope : R.layout.row_chat_sent_red_envelope, this);
    }

    @Override
    public void onSetUpView() {
        if (message.getBooleanAttribute("em_is_received_red_envelope", false)) {
            contentView.setVisibility(View.GONE);
            receivedLayout.setVisibility(View.VISIBLE);
            String msg = "";
            // An incoming notice is shown only to the envelope's sender. If the current user's
            // phone number equals em_red_envelope_sender, the text is the receiver nickname
            // followed by the received_red_envelope string. For anyone else the notice and the
            // timestamp are hidden and setup returns early.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                String currentUserTel = UserInfoHelper.getCurrentUser().getTel();
                String payUserTel = message.getStringAttribute("em_red_envelope_sender", "");
                if (payUserTel.equals(currentUserTel))
                    msg = message.getStringAttribute("em_red_envelope_receiver_nick", "") + getContext().getString(R.string.received_red_envelope);
                else{
                    receivedLayout.setVisibility(View.GONE);
                    //处理领取未自己所有的红包时，隐藏红包显示
                    timeStampView.setVisibility(View.GONE);
                    return;
                }
            } else {
                // payTel holds the em_red_envelope_sender_nick value, which is inserted into the
                // received_ones_red_envelope format string.
                String payTel = message.getStringAttribute("em_red_envelope_sender_nick", "");
                msg = String.format(getContext().getString(R.string.received_ones_red_envelope), payTel);
            }
            setClickRedEnvelopeInfo(msg, receivedMsg);
        } else {
            // Normal mode starts as unread and normal, and the status switch below changes that
            // only for codes 1, 2 and 3.
            contentView.setVisibility(View.VISIBLE);
            receivedLayout.setVisibility(View.GONE);
            boolean isRead = false;
            boolean isNormal = true;
            // Status 1 makes the envelope read and not normal, while 2 and 3 make it not normal
            // but leave isRead false. Any other value, including the -1 default for a missing
            // attribute, keeps it normal with empty status text.
            switch (message.getIntAttribute("em_red_envelope_status", -1)) {
                case 1:
                    isRead = true;
                    isNormal = false;
                    statusView.setText(R.string.received);
                    break;
                //已过期
                case 2:
                    statusView.setText(R.string.expired);
                    isNormal = false;
                    break;
                //已被其他人领取
                case 3:
                    PersonEntity currentUser = UserInfoHelper.getCurrentUser();
                    // With status 3, red_enve_received is shown when the message came from the
                    // current user's phone number. Otherwise red_enve_received_by_other is shown,
                    // and that includes the case where there is no current user.
                    if(currentUser!=null&&(message.getFrom().equals(currentUser.getTel())) ){
                        statusView.setText(R.string.red_enve_received);
                    }else{
                        statusView.setText(R.string.red_enve_received_by_other);
                    }
                    isNormal = false;
                    break;

                default:
                    statusView.setText("");
            }

            if (isRead) {
                statusIcomView.setImageResource(R.drawable.ic_red_envelope_read);
            } else {
                statusIcomView.setImageResource(R.drawable.ic_red_envelope_un_read);
            }

            // Both branches below set the icon again, so the final icon follows isNormal and not
            // isRead. For example, status 2 leaves isRead false but still ends with the read icon.
            // The background is picked from direction and isNormal: from or to, normal or
            // selected.
            if (isNormal) {
                bubbleLayout.setBackgroundResource(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.drawable.bg_red_envelope_from_normal : R.drawable.bg_red_envelope_to_normal);

                statusIcomView.setImageResource(R.drawable.ic_red_envelope_un_read);
            } else {
                bubbleLayout.setBackgroundResource(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.drawable.bg_red_envelope_from_selected : R.drawable.bg_red_envelope_to_selected);

                statusIcomView.setImageResource(R.drawable.ic_red_envelope_read);
            }


            // A missing greeting falls back to the default_red_mark string. The text passes
            // through FormatUtils.formatText, and EaseSmileUtils.getSmiledText then turns it into
            // a Spannable shown with the SPANNABLE buffer type.
            String msgStr = FormatUtils.formatText(message.getStringAttribute("em_red_envelope_msg", getContext().getString(R.string.default_red_mark)));
            Spannable span = EaseSmileUtils.getSmiledText(context, msgStr);
            // 设置内容
            msgView.setText(span, TextView.BufferType.SPANNABLE);
        }
    }
}
