/*
 * Observer for the loginUser request sent by RegisterPresenter.registerUser. On success it passes
 * the stored area code, phone and password to the view's showMessage. On error it passes them with
 * the throwable to showFailure. The password held here is the fstPwd argument, not the one sent in
 * the request.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.mvp.views.mine.ShopOrderView;
import com.talleza.utilslibrary.retrofit.BaseObserver;

class RegisterCallback extends BaseObserver {

    final String areaCode;
    final String password;
    final String phone;
    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter, String areaCode, String phone, String password) {
        this.presenter = presenter;
        this.areaCode = areaCode;
        this.phone = phone;
        this.password = password;
    }

    public void onRegisterSuccess(UserData data) {
        ((ShopOrderView)(presenter.view)).showMessage(areaCode, phone, password);

    }

    @Override
    public void onError(Throwable e) {
        ((ShopOrderView)(presenter.view)).showFailure(areaCode, phone, password, e);

    }

    @Override
    public void onNext(Object o) {
        onRegisterSuccess((UserData) o);
    }

}
