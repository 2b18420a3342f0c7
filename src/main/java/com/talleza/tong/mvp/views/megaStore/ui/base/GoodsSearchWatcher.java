/*
 * Keeps a GoodsBaseActivity's clear button in step with its search text. The button is hidden but
 * still takes space when the text is empty, and is shown once any text is present.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class GoodsSearchWatcher implements TextWatcher {

    final GoodsBaseActivity activity;

    GoodsSearchWatcher(GoodsBaseActivity activity) {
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
        // INVISIBLE rather than GONE keeps the search row from shifting as the button toggles.
        if (TextUtils.isEmpty(s.toString())) {
            activity.clearView.setVisibility(View.INVISIBLE);
            return;
        }

        // Only an INVISIBLE button is switched on, so a button set GONE elsewhere stays GONE.
        if (activity.clearView.getVisibility() == View.INVISIBLE) {
            activity.clearView.setVisibility(View.VISIBLE);
        }
    }
}
