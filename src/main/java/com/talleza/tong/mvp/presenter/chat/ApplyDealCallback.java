/*
 * Handles the reply to one refuse or delete request on a friend application, made by
 * NewFriendsPresenter.dealApply. It keeps the command and the list position so that
 * updateApplyStatus can write the command into that row's status and redraw it. This happens on
 * success and on an error whose message equals base_text_data1. Every other error shows a failure
 * toast with the message.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ApplyDealCallback extends ApiSubscriber {

    final NewFriendsPresenter presenter;
    final int cmd;
    final int position;

    ApplyDealCallback(NewFriendsPresenter presenter, int cmd, int position) {
        this.presenter = presenter;
        this.cmd = cmd;
        this.position = position;
    }

    public void handleDealSuccess(String msg) {
        if (presenter.view == null) {
            return;
        }
        // hideProgress pairs with the showProgress that ApplyItemClickListener calls before it
        // sends the request.
        presenter.view.hideProgress();
        super.onNext(msg);
        presenter.view.showToast(presenter.activity.getString(R.string.dealed));
        presenter.updateApplyStatus(cmd, position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            presenter.view.showToast(presenter.activity.getString(R.string.dealed));
            presenter.updateApplyStatus(cmd, position);
        } else {
            presenter.view.showToast(presenter.activity.getString(R.string.deal_failed) + "：" + e.getMessage());
        }
    }

    @Override
    public void onNext(Object msg) {
        handleDealSuccess((String) msg);
    }
}
