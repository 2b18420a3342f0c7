/*
 * Reports the result of gesture-point verification. On success it runs the base onNext, then
 * passes the submitted code to the view's onSignResult. On error it runs the base onError, then
 * passes the message to onSignError.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.logins.VerifyPointModel;
import com.talleza.tong.mvp.views.login.SignInResultView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class VerifyPointSubscriber extends ApiSubscriber<VerifyPointModel> {

    final LockPointPresenter presenter;
    final String pointCode;

    VerifyPointSubscriber(LockPointPresenter lockPointPresenter, String code) {
        this.presenter = lockPointPresenter;
        this.pointCode = code;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The presenter's view must implement SignInResultView, or this cast throws
        // ClassCastException.
        SignInResultView singView = (SignInResultView) presenter.view;
        singView.onSignError(e.getMessage());
    }

    @Override
    public void onNext(VerifyPointModel model) {
        handleVerified(model);
    }

    public void handleVerified(VerifyPointModel model) {
        // The base handling runs before the view is told, and the view receives the code that was
        // sent, not data from the model.
        super.onNext(model);
        SignInResultView singView = (SignInResultView) presenter.view;
        singView.onSignResult(pointCode);
    }
}
