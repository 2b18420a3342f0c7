/*
 * Fetches one wallet transfer by id and passes it to the attached TransTransView through
 * TransferCallback. attachView sets the view and detachView clears it, and the callback checks it
 * before touching the screen.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.wallet.TransTransBean;
import com.talleza.tong.mvp.views.wallet.TransTransView;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

public class TransferPresenter extends BaseRequestPresenter implements Presenter {
    TransTransView view;

    /**
     * The activity is supplied on each call rather than held, and is used only to obtain the
     * server API.
     */
    public void queryTransfer(Activity activity, String transferId) {
        Observable<ResponseBean<TransTransBean>> observable = getServerApi(activity).getWalletTrans(transferId);
        convert(observable, new TransferCallback(this));
    }

    public void attachView(BaseView baseView) {
        this.view = (TransTransView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
