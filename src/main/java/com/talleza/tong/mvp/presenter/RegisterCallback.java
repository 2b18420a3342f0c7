/*
 * Handles the result of the profile registration request. The returned token is saved in
 * preferences and in RetrofitManager; then either the user is stored and
 * PreviewCreateWalletActivity opens, or, without a user, a failure toast is shown and every
 * activity tracked by AppManager is finished. onNext casts each item to UserData, and onError only
 * shows the message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.mvp.views.mine.activitys.PreviewCreateWalletActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

class RegisterCallback extends ApiSubscriber {
    final RegisterPresenter presenter;
    RegisterCallback(RegisterPresenter presenter){this.presenter = presenter;}

    /**
     * A null result is ignored. The token is stored before the user is checked, so it stays saved
     * even when the user part is missing.
     */
    public void handleResult(UserData userData) {
        if(userData != null) {
            //登录成功
            presenter.biz.putValue("token",userData.getToken());
            RetrofitManager.getInstance(presenter.activity).setToken(userData.getToken());

            UserDataEntity userData1 = userData.getUser();
            if(userData1 != null) {
                presenter.biz.putValue("id",userData1.getId());

                UserInfoHelper.getInstance(presenter.activity).setUserData(userData1);
                Intent intent = new Intent(presenter.activity, PreviewCreateWalletActivity.class);
                presenter.activity.startActivity(intent);
                presenter.activity.finish();
            }else {
                presenter.loginView.showToast(presenter.activity.getString(R.string.get_user_data_failed));
                AppManager.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.loginView.showToast(t.getMessage());
    }

    @Override
    public void onNext(Object o) {
        handleResult((UserData) o);
    }
}
