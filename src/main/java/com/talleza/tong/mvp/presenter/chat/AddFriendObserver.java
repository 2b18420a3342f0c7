/*
 * Handles the reply to a friend request sent by FriendPresenter.addFriend. Any emitted value is
 * cast to Integer and answered with an "applied" toast. An error shows the failure toast with the
 * error message appended.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.util.ToastUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddFriendObserver extends ApiSubscriber {

    final FriendPresenter presenter;

    AddFriendObserver(FriendPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onAddFriendSuccess(Integer response) {
        super.onNext(response);
        ToastUtil.showShort(presenter.activity, R.string.toast_applied);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        ToastUtil.showShort(presenter.activity, presenter.activity.getString(R.string.toast_apply_failed) + throwable.getMessage());
    }

    @Override
    public void onNext(Object t) {
        // The value itself is never inspected, and a non-Integer value fails this cast with
        // ClassCastException.
        onAddFriendSuccess((Integer) t);
    }
}
