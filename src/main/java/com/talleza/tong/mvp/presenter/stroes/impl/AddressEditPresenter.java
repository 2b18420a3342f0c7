/*
 * Saves, deletes and looks up data for an address form. setAddressInfo stores the form values, and
 * the inherited load() then sends them through addAddress, so the setter must run first. Deletion
 * and country codes go out on their own calls, each with its own observer.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.stroes.StoreHomeContract;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

public class AddressEditPresenter extends StorePresenter implements StoreHomeContract {
    private int type;
    private String name;
    private String phone;
    private String detail;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String streetId;
    private String zip;
    private int isDefault;

    public AddressEditPresenter(Activity mContext) {
        super(mContext);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<String>> buildRequest() {
        return  getStoreUrl(mContext).addAddress(type,name,phone,detail,provinceId,cityId,districtId,streetId,zip,isDefault);
    }

    public void removeAddress(int addressId) {
        convert(getStoreUrl(mContext).deleteAddress(String.valueOf(addressId)),new CartOperationObserver(this),false);
    }

    /**
     * Region ids arrive as ints and are kept as strings, so a cityId of 310 becomes "310". Until
     * this runs, load() sends null strings and zero ints.
     */
    public void setAddressInfo(int type,String name,String phone,String detail, int provinceId, int cityId, int districtId, int streetId, String zip,int isDefault) {
        this.type=type;
        this.name=name;
        this.phone=phone;
        this.detail=detail;
        this.provinceId=String.valueOf(provinceId);
        this.cityId=String.valueOf(cityId);
        this.districtId=String.valueOf(districtId);
        this.streetId=String.valueOf(streetId);
        this.zip=zip;
        this.isDefault=isDefault;
    }

    /**
     * Returns null, so loadExtra() sends nothing for this presenter.
     */
    @Override
    public io.reactivex.Observable<ResponseBean> buildExtraRequest() {
        return  null;
    }

    public void loadCountryCodes() {
        convert(getStoreUrl(mContext).getCountryCodes(),new CountryCodeObserver(this),false);
    }
}
