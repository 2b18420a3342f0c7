package com.talleza.tong.mvp.presenter.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class LoadMoreRunnable implements Runnable {
    final ChatPresenter presenter;

    LoadMoreRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            // Fetches one page from the server with an empty cursor before checking what is held
            // locally.
            EMClient.getInstance().chatManager().fetchHistoryMessages(presenter.conversationId, EaseCommonUtils.getConversationType(presenter.chatType), presenter.pageSize, "");
            List<EMMessage> messages = presenter.conversation.getAllMessages();
            int localCount = messages != null ? messages.size() : 0;
            // Tops up from the local database only when more messages exist than are loaded. With
            // pageSize 20, 5 loaded and 50 in total, 15 older messages are read before the
            // earliest id.
            if (localCount < presenter.conversation.getAllMsgCount() && localCount < presenter.pageSize) {
                String earliestMsgId = messages != null && messages.size() > 0 ? messages.get(0).getMsgId() : null;
                presenter.conversation.loadMoreMsgFromDB(earliestMsgId, presenter.pageSize - localCount);
            }
            // Skips the refresh when no chat screen is attached.
            if (presenter.chatActivity == null) {
                return;
            }
            presenter.chatActivity.refreshMessageList();
        }
        catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
