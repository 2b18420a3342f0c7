/*
 * Toggles the clear button beside AssetExternalActivity's address field, reading the activity's
 * package-visible imgClearAddress field after every edit.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the withdrawal address only while the address field holds text.
 */
class WithdrawAddressWatcher implements TextWatcher {
    final AssetExternalActivity activity;

    WithdrawAddressWatcher(AssetExternalActivity activity) {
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
        // GONE rather than INVISIBLE frees the button's space. An empty field hides the button,
        // while any character, even a single space, shows it.
        activity.imgClearAddress.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
    }
}
