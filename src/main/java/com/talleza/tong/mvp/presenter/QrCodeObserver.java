/*
 * Receives the payment-code response requested by SetReceiptPresenter.submitEncryptedRequest and
 * passes the bean to the FKQrView through showFKQr. Errors go to the view's showError as the
 * throwable itself, not as a toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.home.FKQrBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class QrCodeObserver extends ApiSubscriber {
  final SetReceiptPresenter presenter;
  
  QrCodeObserver(SetReceiptPresenter presenter) {
    this.presenter = presenter;
  }
  
  public void deliverQr(FKQrBean fkQrBean) {
    super.onNext(fkQrBean);
    this.presenter.view.showFKQr(fkQrBean);
  }
  
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    this.presenter.view.showError(throwable);
  }

  @Override
  public void onNext(Object o) {
    deliverQr((FKQrBean) o);
  }
}
