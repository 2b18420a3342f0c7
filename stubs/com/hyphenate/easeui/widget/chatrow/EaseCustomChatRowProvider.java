/*
 * Stand-in for the EaseUI kit's EaseCustomChatRowProvider: lets the app supply the rows of its own
 * message kinds in EaseChatMessageList.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {

    /** How many row types getCustomChatRowType can return (types run from 1 to this). */
    int getCustomChatRowTypeCount();

    /** The row type of a message, 0 when it is not one of the app's kinds. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter making the message's row, null for the kit's own rows. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
