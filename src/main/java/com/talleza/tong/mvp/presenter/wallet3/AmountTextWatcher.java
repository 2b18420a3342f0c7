package com.talleza.tong.mvp.presenter.wallet3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps presenter.amount in step with the amount field. Editing the amount clears the out-of-range
 * warning that submit may have shown; empty or unparseable text counts as 0.
 */
class AmountTextWatcher implements TextWatcher {
    final AccountTransPresenter presenter;

    AmountTextWatcher(AccountTransPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        try {
            presenter.amount = TextUtils.isEmpty(text) ? 0.0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            presenter.amount = 0.0;
        }
        presenter.transferView.setAmountOutOfRange(false);
    }
}
