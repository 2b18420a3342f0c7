/*
 * Presenter for gesture lock points, built on StorePresenter. buildRequest fetches the user's
 * gesture point and buildExtraRequest returns null. verifyPoint sends a code to the server, and
 * VerifyPointSubscriber reports the result to the view.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.mvp.model.logins.LockPointModel;
import com.talleza.tong.mvp.presenter.exchange.LockPointContract;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

public class LockPointPresenter extends StorePresenter<LockPointModel> implements LockPointContract {


    public LockPointPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<LockPointModel>> buildExtraRequest() {
        return null;
    }

    @Override
    public Observable<ResponseBean<LockPointModel>> buildRequest() {
        return getServerApi(mContext).getGesturePoint();
    }

    /**
     * 校验密码
     *
     * @param code
     */
    public void verifyPoint(String code) {
        // The code is also handed to VerifyPointSubscriber, which passes it back to the view on
        // success.
        convert(getServerApi(mContext).verifyPoint(code),
                new VerifyPointSubscriber(this, code), false);
    }

}
