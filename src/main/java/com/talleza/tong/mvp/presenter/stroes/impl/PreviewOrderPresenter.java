/*
 * Holds the order details for a preview screen and turns them into two requests. buildRequest
 * sends the asset code, type, receiver fields and amount to previewOrder. submitOrder sends the
 * same values, plus remark, the pay type and the coupon field, to createOrder and reports through
 * OrderSubmitObserver. Callers set setAssetAndType or setType, and setOrderInfo, before either
 * request, because unset fields go out as null or 0.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.PreviewOrderBean;
import com.talleza.tong.mvp.presenter.stroes.StoreAddressContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class PreviewOrderPresenter extends StorePresenter<PreviewOrderBean> implements StoreAddressContract {
    private long amount;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String remark;
    private String coupon;

    public PreviewOrderPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<PreviewOrderBean>> buildRequest() {
        return getStoreUrl(mContext).previewOrder(assetCode, type,
                receiverAddress, receiverPhone, receiverName, amount);
    }

    public void setOrderInfo(long amount, String receiverName, String receiverPhone, String receiverAddress, String remark, String coupon) {
        this.amount = amount;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverAddress = receiverAddress;
        this.remark = remark;
        this.coupon = coupon;
    }

    private String assetCode;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The delivery chosen on the preview ("delivery" or "self"), sent with submitOrder.
     */
    public void setDeliveryType(String deliveryType) {
        // This writes to the same coupon field that setOrderInfo fills, so whichever of the two
        // runs last decides the value createOrder receives.
        this.coupon = deliveryType;
    }

    public void setAssetAndType(String assetCode, String type) {
        this.assetCode = assetCode;
        this.type = type;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<PreviewOrderBean>> buildExtraRequest() {
        return null;
    }

    public void submitOrder(String payType) {
        // Each call builds a new OrderSubmitObserver, and the fields are read at call time, so
        // later setter calls affect only later submissions.
        convert(getStoreUrl(mContext).createOrder(assetCode, type,
                receiverAddress, receiverPhone, receiverName, amount, remark, payType, coupon), new OrderSubmitObserver(this), false);
    }
}
