/*
 * Pages through the address list and sends a deleteAddress request for a given id, with
 * AddressObserver reporting that request's outcome to the view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.presenter.stroes.StoreAdvanceContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

public class AddressPresenter extends PagedPresenter<List<AddressBean>> implements StoreAdvanceContract {
    public AddressPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<AddressBean>>> buildPageRequest(int page) {
        // The page number is not passed on, so every page request fetches the same list.
        return getStoreUrl(this.mContext).getAddressList();
    }

    public void selectAddress(String addressId) {
        convert(getStoreUrl(this.mContext).deleteAddress(addressId), new AddressObserver(this), false);
    }
}
