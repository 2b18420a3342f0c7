package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * Observer handling application result callbacks.
 */
class ApplyObserver extends ApiSubscriber {
    final ChatPresenter presenter;

    ApplyObserver(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Handle application success outcome.
     */
    public void handleApplyResult(Integer outcome) {
        // The base subscriber sees the value before the success toast.
        super.onNext(outcome);
        presenter.chatActivity.showToast(presenter.activity.getString(R.string.toast_applied));
    }

    /**
     * Handle application failure notification.
     */
    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // String concatenation turns a null message into the literal text "null" after the failure
        // prefix.
        presenter.chatActivity.showToast(presenter.activity.getString(R.string.toast_apply_failed) + error.getMessage());
    }

    @Override
    public void onNext(Object value) {
        // Assumes the stream emits Integer. Any other type throws ClassCastException here.
        this.handleApplyResult((Integer)value);
    }
}
