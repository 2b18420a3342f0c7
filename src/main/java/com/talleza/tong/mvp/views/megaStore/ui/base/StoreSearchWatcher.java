/*
 * Shows a StoreSearchBaseActivity's clear button while its search box has text, and hides it while
 * keeping its space when the box is empty.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class StoreSearchWatcher implements TextWatcher {

    final StoreSearchBaseActivity activity;

    StoreSearchWatcher(StoreSearchBaseActivity activity) {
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
        if (TextUtils.isEmpty(s.toString())) {
            activity.clearButton.setVisibility(View.INVISIBLE);
            return;
        }

        // Only an INVISIBLE button is made visible, so one set GONE elsewhere stays hidden.
        if (activity.clearButton.getVisibility() == View.INVISIBLE) {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
