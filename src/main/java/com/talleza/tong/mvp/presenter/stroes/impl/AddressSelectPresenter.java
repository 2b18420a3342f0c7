/*
 * Supplies the paged base presenter with an address-code list request that uses a region id and an
 * address id, which callers must set beforehand through setRegionIds.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.AddressSelectListBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class AddressSelectPresenter extends PagedPresenter<AddressSelectListBean> {
    int addressId;
    int regionId;

    public AddressSelectPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<AddressSelectListBean>> buildPageRequest(int page) {
        return getStoreUrl(mContext).getAddressCodeList(addressId, regionId);
    }

    /**
     * Takes regionId first and addressId second, but buildPageRequest passes them to the request
     * in the opposite order.
     */
    public void setRegionIds(int regionId, int addressId) {
        this.regionId = regionId;
        this.addressId = addressId;
    }
}
