/*
 * Completes a friend deletion. A successful reply, or an error whose message equals the
 * base_text_data1 string, leads to FriendPresenter.deleteFriendLocally with the user id captured
 * when the request was made. Any other error only shows a failure toast followed by the message.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.util.ToastUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class DeleteFriendObserver extends ApiSubscriber {
    final String from;
    final DeleteConfirmListener2 listener;

    DeleteFriendObserver(DeleteConfirmListener2 listener, String from) {
        super();
        this.listener = listener;
        this.from = from;
    }

    public void onDeleteSuccess(Integer t) {
        super.onNext(t);
        listener.presenter.deleteFriendLocally(from);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        // The match is on the exact message text, so any other wording falls through to the
        // failure toast and the friend stays in place.
        if (listener.presenter.activity.getString(R.string.base_text_data1).equals(throwable.getMessage())) {
            // 此错误也当作删除成功处理
            listener.presenter.deleteFriendLocally(from);
        } else {
            ToastUtil.showShort(listener.presenter.activity, listener.presenter.activity.getString(R.string.toast_delete_friend_failed) + throwable.getMessage());
        }

    }

    @Override
    public void onNext(Object t) {
        onDeleteSuccess((Integer) t);
    }
}
