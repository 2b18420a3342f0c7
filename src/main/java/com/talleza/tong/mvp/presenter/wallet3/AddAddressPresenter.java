/*
 * Sends a new wallet address for the current user to the wallet API and lets AddAddressObserver
 * react to the reply. attachView must run before addAddress, because both addAddress and the
 * observer use walletView.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.wallet.ActivateView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BaseRequestPresenter implements Presenter {
    final RxAppCompatActivity activity;
    private final PreferenceHelper business;

    public AddAddressPresenter(Activity activity, PreferenceHelper business) {
        // The cast means the injected activity must be an RxAppCompatActivity; any other activity
        // throws ClassCastException here.
        this.activity= (RxAppCompatActivity) activity;
        this.business = business;
    }

    ActivateView walletView;

    @Override
    public void attachView(BaseView view) {
        walletView= (ActivateView) view;
    }

    public void addAddress(String code, String address, String remark) {
        String id = UserInfoHelper.getCurrentUser().getId();
        Map<String,String> params=new HashMap<>();
        params.put("user_id",id);
        params.put("asset_code",code);
        params.put("address",address);
        params.put("remark",remark);

        walletView.showProgress("");
        // convert pairs the API call with the observer, which hides the progress shown just above
        // on either outcome.
        convert(getWalletApi(activity).saveWalletAddress(params),new AddAddressObserver(this));

    }

    @Override
    public void detachView() {
        walletView = null;
    }
}
