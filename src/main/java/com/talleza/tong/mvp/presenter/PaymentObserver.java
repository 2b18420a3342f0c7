/*
 * Handles the merchant payment response started by submitPayment. On success it asks WalletHelper
 * to reload all user assets and shows the pay time through the view. On error it hides progress
 * and shows a toast with the message.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.MerchantPayBean;

class PaymentObserver extends ApiSubscriber {
  final ExternalPaymentPresenter presenter;
  
  PaymentObserver(ExternalPaymentPresenter presenter) {
    this.presenter = presenter;
  }
  
  public void onPaySuccess(MerchantPayBean payBean) {
    super.onNext(payBean);
    WalletHelper.getInstance(presenter.activity).queryAllUserAssets();
    presenter.view.showMessage(payBean.getPay_time());
  }
  
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    // The error path returns early when no view is set; onPaySuccess dereferences view without
    // this check.
    if (presenter.view == null)
      return; 
    presenter.view.hideProgress();
    presenter.view.showToast(throwable.getMessage());
  }

  @Override
  public void onNext(Object o) {
    onPaySuccess((MerchantPayBean) o);
  }
}
