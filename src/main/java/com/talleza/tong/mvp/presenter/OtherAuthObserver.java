/*
 * Passes a third-party auth result to ThirdPartyAuthPresenter's view, cast to AuthView, together
 * with the authType given at construction. Errors show the throwable's message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.mvp.views.mine.AuthView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class OtherAuthObserver extends ApiSubscriber {
  final ThirdPartyAuthPresenter presenter;
  final String authType;

  OtherAuthObserver(ThirdPartyAuthPresenter presenter, String authType) {
    this.presenter = presenter;
    this.authType = authType;
  }

  public void onAuthSuccess(OtherAuthBean authBean) {
    super.onNext(authBean);
    ((AuthView) this.presenter.view).showAuthResult(authBean, this.authType);
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    this.presenter.view.showToast(throwable.getMessage());
  }

  @Override
  public void onNext(Object o) {
    // Any item that is not an OtherAuthBean throws ClassCastException.
    onAuthSuccess((OtherAuthBean) o);
  }
}
