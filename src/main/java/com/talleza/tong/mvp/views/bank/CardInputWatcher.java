/*
 * A single instance can serve both fields, since it ignores which text changed and only asks the
 * activity to recompute the submit button.
 */
package com.talleza.tong.mvp.views.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the submit button whenever the name or the card number changes.
 */
class CardInputWatcher implements TextWatcher {
    final BankBindActivity activity;

    CardInputWatcher(BankBindActivity activity) {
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
        // Called after the edit is applied, so the activity reads the new text.
        activity.updateSubmitState();
    }
}
