/*
 * Supplies PagedPresenter with the service list request, asking getServiceList for whatever page
 * number it is handed, with a fixed page size of 10.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.ServiceListModel;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class ServiceListPresenter extends PagedPresenter<ServiceListModel> {

    public ServiceListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<ServiceListModel>> buildPageRequest(int page) {
        return getStoreUrl(mContext)
                .getServiceList(page, 10);
    }
}
