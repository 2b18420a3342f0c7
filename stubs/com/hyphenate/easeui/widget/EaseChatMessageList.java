/*
 * Stand-in for the forked EaseUI kit's EaseChatMessageList: the message list of one conversation
 * (a ListView in a pull-to-refresh layout) with its row click callbacks.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {

    public interface MessageListItemClickListener {
        /** Returns true when the click was handled. */
        boolean onBubbleClick(EMMessage message);

        boolean onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        /** Screen position of the last touch on a bubble, where a context menu opens. */
        void onMessageTouchCapture(int x, int y);

        /** Called for a message still being sent, so its status callback can be set. */
        void onMessageInProgress(EMMessage message);
    }

    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected EaseMessageAdapter messageAdapter;
    private boolean showUserNick;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the list in code and passes attrs only to the superclass, so no styling attributes
     * (such as whether to show nicknames) are read from the layout XML, unlike the kit's
     * EaseChatMessageList, which parses them. Here nicknames show only after
     * setShowUserNick(true).
     */
    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** chatType: 1 single chat, 2 group chat, 3 chat room. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        messageAdapter.setShowUserNick(showUserNick);
        messageAdapter.setItemClickListener(itemClickListener);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) messageAdapter.refresh();
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) messageAdapter.refreshSelectLast();
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) messageAdapter.refreshSeekTo(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public EaseMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        if (messageAdapter != null) messageAdapter.setShowUserNick(showUserNick);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
        if (messageAdapter != null) messageAdapter.setItemClickListener(listener);
    }
}
