/*
 * Supplies StorePresenter with the single request that loads a PersonBean, built from the activity
 * passed to the constructor. buildExtraRequest returns null, so no extra request is built here.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.PersonBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

/**
 * Loads PersonBean through getPersonIndex, which takes no arguments.
 */
public class PersonInfoPresenter extends StorePresenter<PersonBean> {
    public PersonInfoPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<PersonBean>> buildRequest() {
        return getStoreUrl(activity)
                .getPersonIndex();
    }

    @Override
    public io.reactivex.Observable<ResponseBean<PersonBean>> buildExtraRequest() {
        return null;
    }
}
