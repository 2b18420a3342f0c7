/*
 * Runnable that calls loadHistoryInBackground on the given ChatPresenter when run.
 */
package com.talleza.tong.mvp.presenter.chat;

class PresenterRunnable implements Runnable {
    final ChatPresenter target;

    PresenterRunnable(ChatPresenter target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.loadHistoryInBackground();
    }
}
