/*
 * Relays the result of the activation-help request from ApplyActivatePresenter.sendApply to the
 * presenter's activity view, hiding the progress indicator on both paths.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ApplyActivateBean;

class ApplyActivateObserver extends ApiSubscriber<ApplyActivateBean> {
    final ApplyActivatePresenter presenter;

    ApplyActivateObserver(ApplyActivatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApplyActivateBean activateBean) {
        super.onNext(activateBean);
        presenter.activityView.hideProgress();
        presenter.activityView.showSendSuccess();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.activityView.hideProgress();
        t.printStackTrace();
        // The toast joins the localized send_failed text and the throwable's message with a colon,
        // for example "<send_failed>:timeout"; a null message prints as "null".
        presenter.activityView.showToast(String.format("%s:%s", presenter.activity.getString(R.string.send_failed), t.getMessage()));
    }
}
