/*
 * Loads one order's detail by the id set through setOrderId and sends three order actions, each
 * answered by its own observer that reports to the view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;
import android.util.Log;

import com.talleza.tong.mvp.model.store.OrderDetailBean;
import com.talleza.tong.mvp.presenter.stroes.StoreOrderContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class OrderDetailPresenter extends StorePresenter<OrderDetailBean> implements StoreOrderContract {
    private String orderId;

    public OrderDetailPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<OrderDetailBean>> buildRequest() {
        // Logs the order id at error level before each detail request as "===" followed by the id;
        // a null id logs as "===null".
        String tag = "=========";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("===");
        stringBuilder.append(this.orderId);
        Log.e(tag, stringBuilder.toString());
        return getStoreUrl(this.mContext).getOrderDetail(this.orderId);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<OrderDetailBean>> buildExtraRequest() {
        return null;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void changeOrderStatus(String orderid, String goods_ids) {
        // Requests payment parameters for the given order and goods ids, and SubmitOrderObserver
        // handles the response.
        convert(getStoreUrl(this.mContext).getPayParam(orderid, goods_ids), new SubmitOrderObserver(this), false);
    }

    /**
     * Cancel and confirm act on the rec_id argument, not on the stored orderId.
     */
    public void cancelOrder(String rec_id) {
        convert(getStoreUrl(this.mContext).cancelOrder(rec_id), new OrderCancelObserver(this), false);
    }

    public void confirmReceipt(String rec_id) {
        convert(getStoreUrl(this.mContext).confirmOrder(rec_id), new OrderConfirmObserver(this), false);
    }
}
