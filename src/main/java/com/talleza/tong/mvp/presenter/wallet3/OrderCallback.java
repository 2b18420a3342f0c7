/*
 * Passes a created payment order, its pay type and a timestamp string to the charge screen, or
 * toasts the error, doing nothing once the view is detached.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class OrderCallback extends  ApiSubscriber<OrderBean>  {
    final ChargePresenter presenter;
    final String type;
    OrderCallback(ChargePresenter presenter,String type){
        this.presenter=presenter;
        this.type=type;
    }

    public void handleOrder(OrderBean result) {
        if(presenter.view ==null) return;
        // The pattern always yields 19 characters, such as "yyyy-MM-dd HH:mm:ss" filled in.
        // Locale.CHINA keeps the digits ASCII.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String fileName = df.format(new Date());

        presenter.view.getOrderInfo(type,result,fileName);
    }

    @Override
    public void onError(Throwable t) {
        // The trace is printed before the view check, so errors are logged even after detach.
        t.printStackTrace();
        if(presenter.view ==null) return;
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(OrderBean result) {
        handleOrder(result);
    }

}
