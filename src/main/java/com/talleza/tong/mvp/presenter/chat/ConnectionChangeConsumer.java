/*
 * Handles connection-change events from the bus. It stores the new state on the presenter at once,
 * then, only while a view is bound, posts a ConnectionStateRunnable so the view is told on the UI
 * thread.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.friend.BusIMConnectionChange;

import io.reactivex.functions.Consumer;

class ConnectionChangeConsumer implements Consumer {

    final ConversationListPresenter presenter;

    ConnectionChangeConsumer(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {

        BusIMConnectionChange busIMInfo = (BusIMConnectionChange) o;
        if (busIMInfo == null)
            return;
        //connection change
        presenter.connected = busIMInfo.isConn();
        if (presenter.view != null) {
            presenter.activity.runOnUiThread(new ConnectionStateRunnable(this, busIMInfo));
        }
    }
}
