/*
 * Loads a ServiceDetailBean for one service id through buildRequest. Through requestServiceDetail
 * it sends that same id to cancelService. setServiceId must run before either call, since both
 * read serviceId and would otherwise send null.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.ServiceDetailBean;
import com.talleza.tong.mvp.presenter.stroes.StoreCouponContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class ServiceDetailPresenter extends StorePresenter<ServiceDetailBean> implements StoreCouponContract {
    public ServiceDetailPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<ServiceDetailBean>> buildRequest() {
        // The id is read when the request is built, so a later setServiceId affects only later
        // requests.
        return getStoreUrl(mContext)
                .getServiceDetail(serviceId);
    }

    private String serviceId;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<ServiceDetailBean>> buildExtraRequest() {
        // Returns null, so this presenter supplies no extra request.
        return null;
    }

    public void requestServiceDetail() {
        // Calls cancelService. ServiceDetailObserver reports completion through showServiceDone.
        convert(getStoreUrl(mContext)
                .cancelService(serviceId), new ServiceDetailObserver(this), false);
    }
}
