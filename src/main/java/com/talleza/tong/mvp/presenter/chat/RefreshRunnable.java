package com.talleza.tong.mvp.presenter.chat;

class RefreshRunnable implements Runnable {
    final ChatPresenter presenter;

    RefreshRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Runs whatever thread posts it. The caller picks the thread for this refresh.
        presenter.chatActivity.refreshMessageList();
    }
}
