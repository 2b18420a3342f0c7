package com.talleza.tong.mvp.presenter.chat;

import com.talleza.utilslibrary.util.LogUtil;
import com.hyphenate.EMCallBack;

/**
 * Callback that refreshes the messages on every status update.
 */
class MessageSendCallback implements EMCallBack {
    final ChatPresenter presenter;

    MessageSendCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every callback, success, failure or each progress tick, triggers a full message refresh, so
     * large uploads refresh repeatedly.
     */
    @Override
    public void onError(int errorCode, String errorDetail) {
        LogUtil.debug("FriendChatRowPresenter", "onError: " + errorCode + ", error: " + errorDetail);
        presenter.refreshMessages();
    }

    @Override
    public void onProgress(int percent, String message) {
        LogUtil.debug("ChatActivity", "onProgress: " + percent);
        presenter.refreshMessages();
    }

    @Override
    public void onSuccess() {
        presenter.refreshMessages();
    }
}
