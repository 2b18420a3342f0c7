/*
 * Delivers a list of CountryCodeBean to the view of an AddressEditPresenter, cast to
 * CountryCodeView. The view gets showCountryCodes on success and showCountryCodesError on failure,
 * each after the matching ApiSubscriber method has run.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.store.CountryCodeBean;
import com.talleza.tong.mvp.views.megaStore.CountryCodeView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class CountryCodeObserver extends ApiSubscriber {
    final AddressEditPresenter presenter;

    CountryCodeObserver(AddressEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        // The cast to List<CountryCodeBean> is unchecked, so element types are checked only when
        // the view reads the items.
        onCountryCodesLoaded((List<CountryCodeBean>) t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((CountryCodeView) presenter.view).showCountryCodesError(e);
    }

    public void onCountryCodesLoaded(List<CountryCodeBean> t) {
        super.onNext(t);
        ((CountryCodeView) presenter.view).showCountryCodes(t);
    }
}
