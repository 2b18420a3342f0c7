/*
 * Handles the reply to an account-creation request for WalletPresenter. Each emitted value is cast
 * to CreateAccountBean. The wallet status is written, then a background thread saves the account.
 * On failure it clears the view's tags, shows the error message as a toast and hides the progress
 * indicator.
 */
package com.talleza.tong.mvp.presenter;

import android.content.Context;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class CreateAccountObserver extends ApiSubscriber {
    final WalletPresenter presenter;
    final boolean enabled;
    final String password;

    CreateAccountObserver(WalletPresenter presenter, boolean enabled, String password) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.password = password;
    }

    /**
     * Both branches run the same steps. The only difference is the status passed to
     * AccountUtils.updateWalletStatus: 1 when enabled is true, 0 otherwise. The status is written
     * first and the save starts on its own thread afterwards. SaveAccountTask gets this observer,
     * so it can reach the presenter, flag and password fields.
     */
    public void handleCreateAccount(CreateAccountBean bean) {
        Context context;
        int status;
        if (this.enabled) {
            context = BaseRequestPresenter.mContext;
            status = 1;
            AccountUtils.updateWalletStatus(context, status);
            (new Thread(new SaveAccountTask(this, bean))).start();
        } else {
            context = BaseRequestPresenter.mContext;
            status = 0;
            AccountUtils.updateWalletStatus(context, status);
            (new Thread(new SaveAccountTask(this, bean))).start();
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.clearTags();
        this.presenter.view.showToast(e.getMessage());
        this.presenter.view.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // CreateAccountBean.
        this.handleCreateAccount((CreateAccountBean)o);
    }
}
