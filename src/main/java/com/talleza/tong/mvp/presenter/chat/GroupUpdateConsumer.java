/*
 * Redraws the conversation list when a group update arrives on the bus, such as one sent by
 * GroupDetailPresenter.saveGroup; the list's contents are not reloaded, and a null message is
 * ignored.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;

import io.reactivex.functions.Consumer;

class GroupUpdateConsumer implements Consumer {

    final ConversationListPresenter presenter;

    GroupUpdateConsumer(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    public void onGroupUpdated(RxGroupUpdateMessage message) throws Exception {
        if (message != null){
            presenter.view.refreshConversations();
        }
    }

    @Override
    public void accept(Object o) throws Exception {

        onGroupUpdated((RxGroupUpdateMessage) o);
    }
}
