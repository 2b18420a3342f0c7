/*
 * Hands the list of certificate types from the server to the view as data type 0. Errors are
 * ignored, with no toast or progress change.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.usercenter.UserKycType;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class KycTypeSubscriber extends ApiSubscriber<List<UserKycType>> {

    final KycPresenter presenter;

    KycTypeSubscriber(KycPresenter kycPresenter) {
        this.presenter = kycPresenter;
    }

    public void handleKycTypes(List<UserKycType> kycTypes) {
        // The view must still be attached when the reply arrives, because it is used without a
        // null check.
        presenter.view.loadData(0, kycTypes);
    }


    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(List<UserKycType> object) {
        handleKycTypes(object);
    }
}
