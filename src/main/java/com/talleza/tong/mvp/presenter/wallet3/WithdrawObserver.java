/*
 * Handles the reply to ExternalWithdrawPresenter.withdraw: it hides progress and reloads the view
 * on success, and otherwise shows a failure toast.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WithdrawObserver extends ApiSubscriber<String> {
    final ExternalWithdrawPresenter presenter;

    WithdrawObserver(ExternalWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        // Does nothing once the view has been detached.
        if (presenter.walletView==null)return;
        presenter.walletView.hideProgress();
        presenter.walletView.reload();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (presenter.walletView==null)return;
        presenter.walletView.hideProgress();
        // An error carrying the data_empty message is treated like success and reloads the view;
        // other errors are logged and toasted.
        if (TextUtils.equals(t.getMessage(), presenter.activity.getString(R.string.data_empty))) {
            presenter.walletView.reload();
        } else {
            t.printStackTrace();
            presenter.walletView.showToast("提币失败");
        }
    }
}
