/*
 * Stand-in for the EaseUI kit's EaseChatRow: the row of one message in EaseChatMessageList. A
 * subclass inflates its layout into the row (onInflateView), finds its views (onFindViewById) and
 * fills them (onSetUpView). The row fills the parts that a layout may hold under these ids:
 * timestamp (time, shown when 5 minutes or more passed since the row above), iv_userhead (sender
 * avatar), tv_userid (sender nickname in group chats), bubble (the clickable content),
 * progress_bar (sending) and msg_status (failed, click to resend).
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList.MessageListItemClickListener;

public abstract class EaseChatRow extends LinearLayout {
    private static final long TIME_GAP = 5 * 60 * 1000L;

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected TextView percentageView;
    protected View progressBar;
    protected View statusView;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
    }

    /** Binds the row to a message (rows are reused for other messages of the same type). */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener, boolean showUserNick) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView(showUserNick);
        onSetUpView();
        setClickListeners();
    }

    private void setUpBaseView(boolean showUserNick) {
        if (timeStampView != null) {
            Object previous = position > 0 ? adapter.getItem(position - 1) : null;
            boolean show = !(previous instanceof EMMessage)
                    || message.getMsgTime() - ((EMMessage) previous).getMsgTime() >= TIME_GAP;
            timeStampView.setVisibility(show ? VISIBLE : GONE);
            timeStampView.setText(DateUtils.formatDateTime(context, message.getMsgTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        }
        if (userAvatarView != null) {
            EaseUserUtils.setUserAvatar(context, message.getFrom(), userAvatarView);
        }
        if (usernickView != null) {
            boolean show = showUserNick && message.direct() == EMMessage.Direct.RECEIVE;
            usernickView.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                String nick = message.getStringAttribute("em_group_nick", "");
                if (TextUtils.isEmpty(nick)) nick = message.getStringAttribute("em_nickname", "");
                EaseUserUtils.setGroupUserNick(nick, message.getFrom(), usernickView);
            }
        }
        boolean sending = message.direct() == EMMessage.Direct.SEND;
        if (progressBar != null) {
            progressBar.setVisibility(sending && message.getStatus() == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(sending && message.getStatus() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
        if (sending && message.getStatus() == EMMessage.Status.INPROGRESS && itemClickListener != null) {
            itemClickListener.onMessageInProgress(message);
        }
    }

    private void setClickListeners() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) onBubbleClick();
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) itemClickListener.onBubbleLongClick(message);
                    return true;
                }
            });
            bubbleLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && itemClickListener != null) {
                        itemClickListener.onMessageTouchCapture((int) event.getRawX(), (int) event.getRawY());
                    }
                    return false;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onResendClick(message);
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onUserAvatarClick(message.getFrom());
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) itemClickListener.onUserAvatarLongClick(message.getFrom());
                    return true;
                }
            });
        }
    }

    /** A tap on the bubble that the app's listener did not handle. */
    protected void onBubbleClick() {
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
