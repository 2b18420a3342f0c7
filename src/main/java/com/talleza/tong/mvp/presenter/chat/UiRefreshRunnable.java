package com.talleza.tong.mvp.presenter.chat;

class UiRefreshRunnable implements Runnable {
    final FetchHistoryRunnable fetchTask;

    UiRefreshRunnable(FetchHistoryRunnable fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        // Runs on the UI thread, posted by FetchHistoryRunnable after its fetch ends.
        fetchTask.presenter.loadMoreMessages();
    }
}
