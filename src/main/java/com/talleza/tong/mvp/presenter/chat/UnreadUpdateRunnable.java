package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.util.friend.IMHelper;

class UnreadUpdateRunnable implements Runnable {
    final ChatPresenter presenter;

    UnreadUpdateRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // A static call; no presenter state is read.
        IMHelper.updateIMUnRead();
    }
}
