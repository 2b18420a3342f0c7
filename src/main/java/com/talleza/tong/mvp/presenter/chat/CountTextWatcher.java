/*
 * Reacts to every edit of the count field: it stores the parsed count on the presenter and has the
 * activity adjust its amounts from the presenter's amount and that count.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 红包个数输入监听：更新个数并重算总金额
 */
class CountTextWatcher implements TextWatcher {
    final RedEnvelopeCreatePresenter presenter;

    CountTextWatcher(RedEnvelopeCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is skipped, so clearing the field keeps the last count and amounts.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            try {
                // Text such as "1a", or a number beyond the int range, throws before count
                // changes; the catch leaves both the count and the amounts as they were.
                presenter.count = Integer.valueOf(s.toString());
                presenter.activity.adjustAmountValues(presenter.amount, presenter.count);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
