/*
 * Handles the reply to an unbind request. On success it hides progress and passes the stored auth
 * type to showAuthError; on error it hides progress and shows the message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.views.mine.AuthView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class UnbindAuthCallback extends ApiSubscriber {
    final ThirdPartyAuthPresenter presenter;
    final String authType;

    UnbindAuthCallback(ThirdPartyAuthPresenter presenter, String authType) {
        this.presenter = presenter;
        this.authType = authType;
    }

    /**
     * The presenter's view must be an AuthView, because it is cast before showAuthError is called.
     */
    public void onUnbindSuccess(String s) {
        presenter.view.hideProgress();
        ((AuthView) presenter.view).showAuthError(authType);
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideProgress();
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        onUnbindSuccess((String) o);
    }
}
