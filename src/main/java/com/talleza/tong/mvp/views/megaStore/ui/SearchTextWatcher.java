/*
 * Shows or hides the search screen's clear button as the text changes, reacting only once each
 * edit is complete.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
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
        // Empty text always hides the button, keeping its space in the layout.
        if (TextUtils.isEmpty(s.toString())) {
            activity.clearButton.setVisibility(View.INVISIBLE);
        } else if (activity.clearButton.getVisibility() == View.INVISIBLE) {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
