/*
 * Observer for the SMS request sent by RegisterPresenter.bindPhone. Success hides the progress and
 * shows loading. An error whose message contains a fixed server text goes to showResult with the
 * stored phone details, and any other error is shown as a toast.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.text.TextUtils;

import com.talleza.tong.mvp.views.mine.ShopOrderView;
import com.talleza.utilslibrary.retrofit.BaseObserver;

class RegisterCheckCallback extends BaseObserver {

    final String areaCode;
    final String password;
    final String phone;
    final RegisterPresenter presenter;

    RegisterCheckCallback(RegisterPresenter presenter, String areaCode, String phone, String password) {
        this.presenter = presenter;
        this.areaCode = areaCode;
        this.phone = phone;
        this.password = password;
    }

    public void onCheckSuccess(String msg) {
        ((ShopOrderView)(presenter.view)).hideProgress();
        ((ShopOrderView)(presenter.view)).showLoading();

    }

    @Override
    public void onError(Throwable e) {
        ((ShopOrderView)(presenter.view)).hideProgress();
        String errorStr = e.getMessage();
        // TextUtils.isEmpty guards against a null or empty message before the substring check.
        if (!TextUtils.isEmpty(errorStr) && errorStr.contains("该用户已存在") ) {
            ((ShopOrderView)(presenter.view)).showResult(areaCode, phone, password);

        } else {
            presenter.view.showToast(e.getMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        onCheckSuccess((String) o);
    }

}
