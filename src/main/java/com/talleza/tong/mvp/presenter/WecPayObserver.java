/*
 * Handles the merchant-payment reply started by TradePayPwdCallback, reaching the presenter
 * through that callback. The progress indicator is hidden on both success and error. A non-null
 * result refreshes all user assets through WalletHelper, and an error shows its message as a
 * toast.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.shopstore.WecPayData;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WecPayObserver extends ApiSubscriber {
    final TradePayPwdCallback callback;

    WecPayObserver(TradePayPwdCallback callback) {
        this.callback = callback;
    }

    public void handlePayResult(WecPayData data) {
        this.callback.presenter.view.hideProgress();
        // A null result only hides progress: no refresh and no toast.
        if(data != null) {
            WalletHelper.getInstance(this.callback.presenter.activity).queryAllUserAssets();
        }

    }

    @Override
    public void onError(Throwable e) {
        this.callback.presenter.view.hideProgress();
        this.callback.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        this.handlePayResult((WecPayData)o);
    }
}
