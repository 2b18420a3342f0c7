/*
 * Receives the outcome of the pay-password check and starts the third-party unbind on the main
 * thread. checkResult posts unbindWithPassword, which shows progress and passes the bean's
 * auth_user_id, the auth type and the password to the presenter. closeDialog has no action.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.mvp.presenter.ThirdPartyAuthPresenter;

/**
 * After the pay password check, unbinds the third-party account using the bound bean, the auth type
 * and the entered password.
 */
class AccountManagePayPwdCallback implements BaseOperationPresenter.CheckPayPwdCallBack {
    final AccountManageActivity activity;
    final String authType;
    final OtherAuthBean bean;

    AccountManagePayPwdCallback(AccountManageActivity activity, OtherAuthBean otherAuthBean, String authType) {
        this.activity = activity;
        bean = otherAuthBean;
        this.authType = authType;
    }

    private void unbindWithPassword(OtherAuthBean bean, String authType, String password) {
        // Progress is shown before the request goes out. mPresenter must be a
        // ThirdPartyAuthPresenter or the cast throws ClassCastException.
        this.activity.showProgress("");
        ((ThirdPartyAuthPresenter) this.activity.mPresenter).unbindAccount(bean.getAuth_user_id(), authType, password);
    }

    @Override
    public void checkResult(int result, String password) {
        // runOnUiThread keeps showProgress and the presenter call on the main thread, whatever
        // thread delivers the result.
        this.activity.runOnUiThread(() -> unbindWithPassword(bean, authType, password));
    }

    @Override
    public void closeDialog() {
    }
}
