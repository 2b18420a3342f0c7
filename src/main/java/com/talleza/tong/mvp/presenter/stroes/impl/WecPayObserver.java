/*
 * Turns the createMerchantPay response from TradeNoPayPresenter.payOrder into a call to
 * showPayResult with the return URL. It then asks WalletHelper to query all user assets.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.shopstore.WecPayData;
import com.talleza.tong.mvp.views.megaStore.PayResultListener;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class WecPayObserver extends ApiSubscriber {
    final TradeNoPayPresenter owner;

    WecPayObserver(TradeNoPayPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object t) {
        onPayDataLoaded((WecPayData) t);
    }

    /**
     * This does not call super.onError or hideProgress; the only thing it calls is showPayError,
     * with the exception message.
     */
    @Override
    public void onError(Throwable e) {
        ((PayResultListener) owner.view).showPayError(e.getMessage());
    }

    public void onPayDataLoaded(WecPayData t) {
        owner.view.hideProgress();
        // A null result hides progress but skips both the view update and the asset query.
        if (t != null) {
            ((PayResultListener) owner.view).showPayResult(t.getReturn_url());
            WalletHelper.getInstance(BaseRequestPresenter.mContext).queryAllUserAssets();
        }
    }
}
