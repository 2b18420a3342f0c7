package com.talleza.tong.mvp.views.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the 支付宝 account field and re-evaluates the submit button as it changes.
 */
class AccountInputWatcher implements TextWatcher {
    final BankBindActivity activity;

    AccountInputWatcher(BankBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
