package com.talleza.tong.mvp.presenter.f.offer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps presenter.price in step with the price field and refreshes the total. Empty or
 * unparseable text counts as 0.
 */
class PriceTextWatcher implements TextWatcher {
    final ExchangePresenter presenter;

    PriceTextWatcher(ExchangePresenter presenter) {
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
        try {
            presenter.price = Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            presenter.price = 0;
        }
        presenter.refreshSummary();
    }
}
