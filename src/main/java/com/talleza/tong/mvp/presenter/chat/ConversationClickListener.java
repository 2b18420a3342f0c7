/*
 * Opens the chat screen when a conversation row is tapped, reading the conversation from the list
 * by position and passing its id and chat type to ChatActivity as intent extras.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

class ConversationClickListener implements AdapterView.OnItemClickListener {

    final ConversationListPresenter presenter;

    final EaseConversationList list;

    ConversationClickListener(ConversationListPresenter presenter, EaseConversationList list){
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        EMClient.getInstance().isLoggedInBefore();
        EMConversation conversation = list.getItem(position);
        // When the list yields no conversation for the position, nothing is started.
        if (conversation != null) {
            Intent intent = new Intent(presenter.activity, ChatActivity.class);
            // Group chats are sent as type 2 and every other conversation type as 1.
            intent.putExtra("extra_chat_type",
                    (conversation.getType() == EMConversation.EMConversationType.GroupChat) ? 2 : 1);
            intent.putExtra("extra_chat_convesation_id", conversation.conversationId());
            presenter.activity.startActivity(intent);
        }
    }
}
