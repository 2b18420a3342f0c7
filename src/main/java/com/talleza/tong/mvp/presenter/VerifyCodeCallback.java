/*
 * Handles the reply to RegisterPresenter.registerByPhone by passing the returned string to
 * loadData with index 2. Errors run the base handling first and then show the message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class VerifyCodeCallback extends ApiSubscriber {
    final RegisterPresenter presenter;
    VerifyCodeCallback(RegisterPresenter presenter){this.presenter = presenter;}

    public void onVerifyCodeSent(String s) {
        presenter.loginView.loadData(2,s);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.loginView.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        onVerifyCodeSent((String) o);
    }
}
