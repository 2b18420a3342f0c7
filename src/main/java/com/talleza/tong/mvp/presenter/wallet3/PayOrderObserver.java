/*
 * Passes a created order to the view's startPay together with the pay type chosen when the request
 * was made and the current local time. Failures are logged and shown as a toast with the exception
 * message.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PayOrderObserver extends ApiSubscriber {
    final WalletActivatePresenter2 presenter;
    final String payType;

    PayOrderObserver(WalletActivatePresenter2 walletActivatePresenterImpl, String type) {
        super();
        this.presenter = walletActivatePresenterImpl;
        this.payType = type;
    }

    public void handleOrder(OrderBean order) {
        LogUtil.info("pay", "onNext: ");
        // The send time uses the pattern yyyy-MM-dd HH:mm:ss and is taken when the response
        // arrives, not when the order was requested.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        final Date date = new Date();
        final String sendTime = sdf.format(date);
        presenter.view.startPay(payType, order, sendTime);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.info("pay", "onError: " + e.getMessage());
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleOrder((OrderBean) o);
    }
}
