/*
 * Receives the withdrawal charge settings for PayeeActivity. onNext casts the result and passes it
 * to handleCharge, which stores a non-null bean on the activity and in the WalletHelper instance.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class PayeeChargeCallback extends ApiSubscriber {
    final PayeeActivity activity;

    PayeeChargeCallback(PayeeActivity activity) {
        this.activity = activity;
    }

    public void handleCharge(ChargeBean chargeBean) {
        // The base onNext runs first, even when the bean is null.
        super.onNext(chargeBean);
        if (chargeBean != null) {
            // PayeeMoneyTextWatcher reads the fee percentage and the maximum from this field on
            // every edit.
            activity.chargeBean = chargeBean;
            WalletHelper.getInstance(activity).setmChargeData(activity.chargeBean);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Object chargeBean) {
        handleCharge(((ChargeBean) chargeBean));
    }
}
