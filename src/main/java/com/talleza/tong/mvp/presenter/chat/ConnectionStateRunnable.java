/*
 * Runs on the UI thread to pass a captured connection state to the conversation view; the view is
 * checked again because it can be unbound between posting and running.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.friend.BusIMConnectionChange;

class ConnectionStateRunnable implements Runnable {

    final ConnectionChangeConsumer consumer;

    final BusIMConnectionChange change;

    ConnectionStateRunnable(ConnectionChangeConsumer consumer, BusIMConnectionChange change){
        this.consumer = consumer;
        this.change = change;
    }

    @Override
    public void run() {

        if (consumer.presenter.view != null) {
            consumer.presenter.view.onConnectionChanged(change.isConn());
        }
    }
}
