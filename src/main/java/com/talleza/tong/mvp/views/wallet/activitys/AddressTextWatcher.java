/*
 * Watches the address field of AddExternalAddressActivity and, after every edit, writes whether
 * the field holds text into the activity's submit button; the other two callbacks do nothing.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Lets the address be submitted only while the address field holds text.
 */
class AddressTextWatcher implements TextWatcher {
    final AddExternalAddressActivity activity;

    AddressTextWatcher(AddExternalAddressActivity activity) {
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
        // Any text counts, even spaces alone; deleting the last character disables the button
        // again.
        activity.tvBtnSubmitAddress.setEnabled(!TextUtils.isEmpty(s.toString()));
    }
}
