/*
 * Receives the account-asset response for ExternalPaymentPresenter. onNext casts each item to
 * AccountAssetBean and hands it to the presenter's view, and an error becomes a toast of the
 * throwable's message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class AccountAssetObserver extends ApiSubscriber {
  final ExternalPaymentPresenter presenter;
  
  AccountAssetObserver(ExternalPaymentPresenter presenter) {
    this.presenter = presenter;
  }
  
  public void onAccountAsset(AccountAssetBean accountAssetBean) {
    super.onNext(accountAssetBean);
    presenter.view.showAccountAsset(accountAssetBean);
  }
  
  @Override
  public void onError(Throwable thError) {
    super.onError(thError);
    presenter.view.showToast(thError.getMessage());
  }

  @Override
  public void onNext(Object o) {
    // Any item that is not an AccountAssetBean throws ClassCastException here.
    onAccountAsset((AccountAssetBean) o);
  }
}
