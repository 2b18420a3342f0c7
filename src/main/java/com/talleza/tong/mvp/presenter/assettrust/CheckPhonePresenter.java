/*
 * Keeps the phone number supplied through setPhone and sends it as both arguments of the server's
 * setOauthPassword call. The StorePresenter base drives this request, which returns a String
 * result.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

public class CheckPhonePresenter extends StorePresenter<String> {
	/**
	 * Empty until setPhone is called; buildRequest reads it when the request is built.
	 */
	String phone;

	public CheckPhonePresenter(Activity mContext) {
		super(mContext);
	}

	/**
	 * Passes the same phone value as both arguments, so setPhone must come first or both are null.
	 */
	@Override
	public Observable<ResponseBean<String>> buildRequest() {
		return getServerApi(mContext).setOauthPassword(phone,
				phone);
	}

	/**
	 * Returning null means this presenter supplies no second request to the base class.
	 */
	@Override
	public Observable<ResponseBean<String>> buildExtraRequest() {
		return null;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
