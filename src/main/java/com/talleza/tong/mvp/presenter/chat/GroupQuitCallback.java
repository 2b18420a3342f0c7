/*
 * Reports the outcome of a leave-group request to the FriendErrorView. On success the server's
 * reply string goes to showError. An error whose message equals the base_text_data1 string becomes
 * showError with an empty string. Any other error is shown through showToast2 and its stack trace
 * is printed.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

/**
 * 退群回调
 */
class GroupQuitCallback extends ApiSubscriber<String> {
    final GroupQuitPresenter presenter;

    GroupQuitCallback(GroupQuitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        handleResult(s);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (this.presenter.view == null) {
            return;
        }

        if (this.presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            this.presenter.view.showError("");
        } else {
            this.presenter.view.showToast2(e.getMessage());
            e.printStackTrace();
        }
    }

    public void handleResult(String s) {
        super.onNext(s);
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.showError(s);
    }
}
