/*
 * Turns a pull-to-refresh gesture on the chat screen into a presenter call that scrolls the
 * message list to the bottom.
 */
package com.talleza.tong.mvp.views.friend.activity;

class SwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final ChatActivity activity;

    SwipeRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.messagePresenter.scrollToBottom();
    }
}
