/*
 * Sends an amount and a password to cashWithdrawal and hands the response to
 * ProfitWithdrawalObserver, which closes the attached activity on success.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.ProfitWithdrawalActivity;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class ProfitWithdrawalPresenter extends BaseRequestPresenter implements Presenter {

    ProfitWithdrawalActivity view;


    @Override
    public void attachView(BaseView o) {
        this.view = (ProfitWithdrawalActivity) o;
    }

    @Override
    public void detachView() {

    }

    public void submitWithdrawal(String amount, String password) {
        io.reactivex.Observable observable = getStoreUrl(mContext).cashWithdrawal(amount, password);
        view.showProgress("");
        // The observer here casts the result to ResponseBean and reads its code. Observers passed
        // to plain convert instead cast to the inner data type.
        convertWithResponse(observable, new ProfitWithdrawalObserver(this), true);
    }
}
