/*
 * Presenter for TransactionPresenter that keeps only the activity and preferences it is built
 * with. Attaching or detaching a view does nothing, so it holds no view reference.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.wallet.TransactionPresenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

public class SimpleRequestPresenter extends BaseRequestPresenter implements TransactionPresenter {

    private final Activity activity;
    private final com.talleza.utilslibrary.business.PreferenceHelper business;

    public SimpleRequestPresenter(Activity activity, com.talleza.utilslibrary.business.PreferenceHelper business) {
        this.activity = activity;
        this.business = business;
    }


    @Override
    public void attachView(BaseView baseView) {

    }

    @Override
    public void detachView() {

    }

}
