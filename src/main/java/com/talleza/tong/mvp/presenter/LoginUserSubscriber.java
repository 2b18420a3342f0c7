/*
 * Handles the login reply. It first ends loading on whichever views are attached: loadData type 0
 * for the step view and type 1 for the list view. If the reply has a user, it stores the id, token
 * and per-user wallet status in preferences, gives the token to RetrofitManager and caches the
 * user in UserInfoHelper. It also posts event 1001 through OperaController, stores the area code
 * and moves the step view to step 1. Errors are logged, and each attached view is reset and shows
 * the message.
 */
package com.talleza.tong.mvp.presenter;

import android.util.Log;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

class LoginUserSubscriber extends ApiSubscriber<UserData> {
    final LoginPresenter presenter;
    final String area;

    LoginUserSubscriber(LoginPresenter loginPresenter, String areaCode) {
        this.presenter = loginPresenter;
        this.area = areaCode;
    }

    public void handleLoginData(UserData data) {
        if (presenter.loginView != null) {
            presenter.loginView.loadData(0, null);
            presenter.loginView.hideProgress();
        }
        if (presenter.view != null) {
            presenter.view.loadData(1, null);
            presenter.view.hideProgress();
        }
        // A null reply or user stops here, after the views are reset. Nothing is stored and the
        // step view does not advance.
        if (data == null) {
            return;
        }
        UserDataEntity user = data.getUser();
        if (user == null) {
            return;
        }
        String id = user.getId();
        presenter.business.putValue("id", id);
        presenter.business.putValue("token", data.getToken());
        // The key includes the id, so id "42" uses "42_wallet_status" and each user's status is
        // kept apart.
        presenter.business.putValue(id + "_wallet_status", data.getWallet_status());

        // The new token is handed to the RetrofitManager instance for this activity's context.
        RetrofitManager.getInstance(presenter.activity)
                .setToken(data.getToken());
        UserInfoHelper.getInstance(presenter.activity).setUserData(user);
        OperaController.getInstance().doPost(1001, null);
        presenter.business.putValue("area_code", area);

        // The step change comes last, after every value above is stored.
        if (presenter.loginView != null) {
            presenter.loginView.onStepChanged(1);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("========", "error = " + throwable.getMessage());
        // Each attached view gets the same reset and toast, so a screen with both views set shows
        // the message twice.
        if (presenter.loginView != null) {
            presenter.loginView.loadData(0, null);
            presenter.loginView.showToast(throwable.getMessage());
            presenter.loginView.hideProgress();
        }
        if (presenter.view != null) {
            presenter.view.loadData(1, null);
            presenter.view.showToast(throwable.getMessage());
            presenter.view.hideProgress();
        }
    }

    @Override
    public void onNext(UserData object) {
        handleLoginData(object);
    }
}
