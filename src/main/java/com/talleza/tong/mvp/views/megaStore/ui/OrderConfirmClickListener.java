/*
 * Confirms receipt for the order on the detail screen: once the order is loaded, it shows progress
 * and calls confirmReceipt on OrderDetailPresenter with the order id as text.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.talleza.tong.mvp.presenter.stroes.impl.OrderDetailPresenter;

class OrderConfirmClickListener implements View.OnClickListener {
    final MyOrderDetailActivity activity;

    OrderConfirmClickListener(MyOrderDetailActivity act) {
        activity = act;
    }

    // Repeated clicks are filtered by ClickFilterHook, woven in at compile time.
    @Override
    public void onClick(View v) {
        // A tap before the detail has loaded is ignored, because there is no order id to send yet.
        if (activity.orderDetail != null) {
            activity.showProgress("");
            ((OrderDetailPresenter) activity.mPresenter).confirmReceipt(String.valueOf(activity.orderDetail.getOrder_id()));
        }
    }
}
