/*
 * Reports the outcome of the save-address request from AddAddressPresenter.addAddress through the
 * presenter's view, and closes the screen only on success.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddAddressObserver extends ApiSubscriber<String> {
    final AddAddressPresenter presenter;

    AddAddressObserver(AddAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        presenter.walletView.hideProgress();
        presenter.walletView.showToast("添加成功");
        // Setting RESULT_OK before finish tells whatever started this activity for a result that
        // an address was saved.
        presenter.activity.setResult(Activity.RESULT_OK);
        presenter.activity.finish();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        t.printStackTrace();
        presenter.walletView.hideProgress();
        presenter.walletView.showToast("添加失败");
    }
}
