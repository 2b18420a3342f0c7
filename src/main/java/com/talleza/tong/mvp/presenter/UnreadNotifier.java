/*
 * On each emitted event, logs the unread IM count and asks the view to refresh the unread badge;
 * the event value is ignored.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.util.friend.IMHelper;
import com.talleza.utilslibrary.util.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * 提示有未读消息的监听器
 */
class UnreadNotifier implements Consumer {

    final MainPresenter presenter;

    UnreadNotifier(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Exceptions are caught and printed here, so they are not thrown back into the stream that
        // called accept.
        try {
            LogUtil.debug("notify_Unread", "accept: " + IMHelper.getIMMsgUNRead());
            presenter.view.postUnreadBadgeRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
