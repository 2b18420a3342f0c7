/*
 * Receives the pay-password verification result. On success it hides progress, passes the emitted
 * Integer and the entered password to the check callback, then dismisses the dialog if one was
 * given. On error it hides progress and shows the message as a toast, leaving the dialog open.
 */
package com.talleza.tong.adapter;

import android.support.v4.app.DialogFragment;

import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

final class PayPwdVerifySubscriber extends ApiSubscriber<Integer> {

    final ListDataView activity;
    final BaseOperationPresenter.CheckPayPwdCallBack callback;
    final String password;
    final DialogFragment dialog;

    PayPwdVerifySubscriber(ListDataView dataView, BaseOperationPresenter.CheckPayPwdCallBack callback, String passwordEditText, DialogFragment dialog) {
        this.activity = dataView;
        this.callback = callback;
        this.password = passwordEditText;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Integer data) {
        activity.hideProgress();
        // The callback runs before the dismiss below. PayPwdCheckCallback dismisses its own detail
        // dialog inside this call.
        callback.checkResult(data, password);
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.hideProgress();
        activity.showToast(e.getMessage());
    }
}
