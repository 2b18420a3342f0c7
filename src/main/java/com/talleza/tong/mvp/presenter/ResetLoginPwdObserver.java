/*
 * Completes a login-password change. On success it shows a toast, closes the activities tracked by
 * AppManager and starts LoginActivity. On error it shows the throwable's message as a toast.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Intent;

import com.talleza.tong.R;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class ResetLoginPwdObserver extends ApiSubscriber {
    final PasswordPresenter presenter;

    ResetLoginPwdObserver(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The Integer result is not read; reaching onNext is treated as success.
     */
    public void onResetSuccess(Integer result) {
        this.presenter.view.showToast(this.presenter.activity.getResources().getString(R.string.reset_login_pwd_toast5));
        // Activities are finished before LoginActivity is started; the presenter's activity still
        // serves as the Context for the new Intent.
        AppManager.getInstance().finishAllActivity();
        this.presenter.activity.startActivity(new Intent(this.presenter.activity, LoginActivity.class));
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        this.onResetSuccess((Integer)o);
    }
}
