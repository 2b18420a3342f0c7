/*
 * Confirms a scanned payment code: buildRequest sends the stored code, payee and remark to the
 * server through confirmPaymentCode, giving the StorePresenter base an observable of
 * QrPayResultBean.
 */
package com.talleza.tong.mvp.presenter.home.finance;

import android.app.Activity;

import com.talleza.tong.mvp.model.home.QrPayResultBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

/**
 * Call setCode, setPayee and setRemark before load. Any value never set stays null when the
 * request is built.
 */
public class QrPayPresenter extends StorePresenter<QrPayResultBean> {

    private String code;
    private String payee;
    private String remark;

    public QrPayPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<QrPayResultBean>> buildRequest() {
        // The fields are read only when the request is built, so setters called after that do not
        // change it.
        return getServerApi(mContext)
                .confirmPaymentCode(code, payee, remark);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public Observable<ResponseBean<QrPayResultBean>> buildExtraRequest() {
        return null;
    }
}
