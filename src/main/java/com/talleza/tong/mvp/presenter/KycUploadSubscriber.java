/*
 * Handles the reply to a KYC upload. Success hides progress, shows the upload-succeeded toast and
 * finishes the activity. An error runs the base handler, hides progress, logs and shows the
 * message. Completion also hides progress.
 */
package com.talleza.tong.mvp.presenter;

import android.util.Log;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class KycUploadSubscriber extends ApiSubscriber<String> {
    final KycPresenter presenter;

    KycUploadSubscriber(KycPresenter kycPresenter) {
        this.presenter = kycPresenter;
    }

    @Override
    public void onComplete() {
        // Progress is hidden before the base onComplete runs.
        presenter.view.hideProgress();
        super.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.hideProgress();
        Log.e("==========", "kyc提交失败：" + throwable.getMessage());
        presenter.view.showToast(throwable.getMessage());
    }

    @Override
    public void onNext(String s) {
        handleUploadSuccess(s);
    }

    /**
     * The response text is not read; any onNext counts as success and closes the screen.
     */
    public void handleUploadSuccess(String response) {
        presenter.view.hideProgress();
        presenter.view.showToast(presenter.activity.getString(R.string.upload_succed));
        presenter.activity.finish();
    }
}
