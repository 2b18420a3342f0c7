/*
 * Receives the result of the leave or dissolve request sent by GroupDetailPresenter.exitGroup and
 * completes the exit through onExitSuccess, returning early whenever the view has been detached.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ExitGroupCallback extends ApiSubscriber {

    final GroupDetailPresenter presenter;

    ExitGroupCallback(GroupDetailPresenter presenter){
        this.presenter = presenter;
    }

    public void onSuccess(String s) {
        super.onNext(s);
        if (presenter.view == null)
            return;
        presenter.onExitSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null)
            return;
        // An error whose message equals the base_text_data1 string is handled like success.
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            presenter.onExitSuccess();
        } else {
            e.printStackTrace();
            presenter.view.hideProgress();
            String message = e.getMessage();
            // The server's owner-refusal text is replaced by a localized message; other messages
            // are shown as they are.
            if (message != null && message.contains("forbidden operation on group owner")) {
                message = presenter.view.getString(R.string.unable_logout);
            }
            presenter.view.showToast(message);
        }
    }

    @Override
    public void onNext(Object o) {
        onSuccess((String) o);
    }
}
