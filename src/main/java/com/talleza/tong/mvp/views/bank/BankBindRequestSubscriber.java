/*
 * Handles the outcome of the bank binding request. On success it shows a toast and closes the
 * current activity; on error it shows the error message as a toast.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.R;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class BankBindRequestSubscriber extends ApiSubscriber {

    final BankBindActivity activity;

    BankBindRequestSubscriber(BankBindActivity activity) {
        this.activity = activity;

    }

    public void handleSuccess(Integer entity) {

        activity.showToast(activity.getString(R.string.bank_submit_bandsucc));
        AppManager.getInstance().finishCurrentActivity();

    }

    @Override
    public void onError(Throwable e) {
       String msg= e.getMessage();
        // An error whose message equals the base_text_data1 string is dropped silently; any other
        // message is shown.
        if (!activity.getString(R.string.base_text_data1).equals(msg))
        activity.showToast(msg);

    }

    @Override
    public void onNext(Object entity) {
        // Expects the emitted value to be an Integer; handleSuccess does not use the value itself.
        handleSuccess((Integer) entity);
    }
}
