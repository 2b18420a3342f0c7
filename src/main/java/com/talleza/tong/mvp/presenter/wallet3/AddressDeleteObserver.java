/*
 * Receives the result of a wallet-address delete request and refreshes the view. Success, or an
 * error whose message equals the data_empty string, hides progress and calls loadData with code 1
 * and the deleted row's position. Any other error hides progress and shows a delete-failed toast.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AddressDeleteObserver extends ApiSubscriber {
    final WalletAddressPresenter presenter;
    /**
     * Row index of the deleted address, handed back to the view unchanged so it knows which entry
     * to refresh.
     */
    final int position;

    AddressDeleteObserver(WalletAddressPresenter presenter, int position) {
        super();
        this.presenter = presenter;
        this.position = position;
    }

    public void handleDeleteResult(String bll) {
        super.onNext(bll);
        presenter.view.hideProgress();
        presenter.view.loadData(1, position);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        presenter.view.hideProgress();
        if (TextUtils.equals(e.getMessage(), presenter.activity.getString(R.string.data_empty)))
            presenter.view.loadData(1, position);
        else presenter.view.showToast("删除失败");
    }

    @Override
    public void onNext(Object o) {
        this.handleDeleteResult((String) o);
    }
}
