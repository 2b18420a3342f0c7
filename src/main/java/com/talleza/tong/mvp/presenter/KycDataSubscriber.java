/*
 * Takes the user's KYC record from the server and saves the name, certificate number and both
 * photo values in preferences. previewPhoto later reads the photo values from there. It then hides
 * progress and hands the record to the view as data type 1. Errors hide progress and show the
 * message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.usercenter.UserKycData;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class KycDataSubscriber extends ApiSubscriber<UserKycData> {
    final KycPresenter presenter;

    KycDataSubscriber(KycPresenter kycPresenter) {
        this.presenter = kycPresenter;
    }

    /**
     * The preferences are written even when no view is attached, so the values survive a detached
     * screen. kyc must not be null.
     */
    public void handleKycData(UserKycData kyc) {
        String photo_f = kyc.getPhoto_front();
        String photo_t = kyc.getPhoto_back();

        presenter.business.putValue("photo_name", kyc.getName());
        presenter.business.putValue("photo_cert", kyc.getCert_num());
        presenter.business.putValue("photo_front", photo_f);
        presenter.business.putValue("photo_back", photo_t);

        if (presenter.view != null) {
            presenter.view.hideProgress();
            /*将数据加载到view*/
            presenter.view.loadData(1, kyc);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows a toast on error. Progress is hidden here.
        if (presenter.view != null) {
            presenter.view.hideProgress();
            presenter.view.showToast(throwable.getMessage());
        }
    }

    @Override
    public void onNext(UserKycData object) {
        handleKycData(object);
    }
}
