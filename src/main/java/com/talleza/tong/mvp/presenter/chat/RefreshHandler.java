/*
 * Performs refreshes queued by ConversationListPresenter.scheduleRefresh: on message code 2 it
 * reloads the shared conversation list in place and redraws the view; other codes are ignored.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final ConversationListPresenter presenter;

    RefreshHandler(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {

        // refresh request
        if (msg.what == 2) {
            presenter.conversations.clear();
            presenter.conversations.addAll(presenter.loadConversations());
            presenter.view.refreshConversations();
        }
    }
}
