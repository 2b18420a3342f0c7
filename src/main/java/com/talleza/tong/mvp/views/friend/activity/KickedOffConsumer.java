/*
 * Receives connection changes from the bus and passes the result to the chat screen.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.util.friend.BusIMConnectionChange;

import io.reactivex.functions.Consumer;

/**
 * 聊天连接变化：断开时在聊天页显示被踢下线的提示条，连上后隐藏
 */
class KickedOffConsumer implements Consumer<BusIMConnectionChange> {

    final ChatActivity activity;

    KickedOffConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BusIMConnectionChange change) throws Exception {
        // The view change is posted with runOnUiThread because bus events may arrive off the main
        // thread; isConn false becomes kickedOff true.
        activity.runOnUiThread(new KickedOffRunnable(activity, !change.isConn()));
    }
}
