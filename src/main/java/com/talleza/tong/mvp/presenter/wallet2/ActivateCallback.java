/*
 * Subscriber for the activation payment started by ActivatePresenter. Success hides progress and
 * tells the view activation worked; an error hides progress and shows a toast.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

class ActivateCallback extends ApiSubscriber {
    final ActivatePresenter presenter;

    ActivateCallback(ActivatePresenter presenter) {
        this.presenter = presenter;
    }

    public void onActivateSuccess(TransferSucceedBean bean) {
        super.onNext(bean);
        // Both paths check for a null view, so a reply with no view set does nothing on screen.
        if (presenter.view != null) {
            presenter.view.hideProgress();
            presenter.view.onActivateSuccess();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.view != null) {
            presenter.view.hideProgress();
            // Joins the localized failure text and the exception message with a colon, e.g. the
            // failure text, then ":", then "timeout".
            String errorInfo = presenter.activity.getString(R.string.active_failed) + ":" + e.getMessage();
            presenter.view.showToast(errorInfo);
        }
    }

    @Override
    public void onNext(Object o) {
        onActivateSuccess((TransferSucceedBean) o);
    }
}
