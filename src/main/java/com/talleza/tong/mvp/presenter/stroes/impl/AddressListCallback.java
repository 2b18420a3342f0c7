/*
 * Passes the result of the address-list request started by AdvanceSalePreviewPresenter to that
 * presenter's view. A loaded list goes to onAddressesLoaded and a failure goes to showError.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class AddressListCallback extends ApiSubscriber<List<AddressBean>> {
    final AdvanceSalePreviewPresenter presenter;
    AddressListCallback(AdvanceSalePreviewPresenter presenter) {
        this.presenter =presenter;
    }

    @Override
    public void onNext(List<AddressBean> addressBeans) {
        // ApiSubscriber's own handling runs first, so the view is updated only after the
        // superclass has seen the value.
        super.onNext(addressBeans);
        presenter.view.onAddressesLoaded(addressBeans);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.view.showError(t);
    }
}
