/*
 * Reacts to each edit of the quantity field, refilling it when emptied and enabling the minus
 * button only while the amount is above defaultNum.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talleza.tong.R;

class QuantityTextWatcher implements TextWatcher {

    private final GoodsSpecsActivity2 activity;

    QuantityTextWatcher(GoodsSpecsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            // Writing defaultNum back makes the field non-empty, which fires onTextChanged again
            // and sets the minus button state for that value.
            this.activity.numEdit.setText(String.valueOf(this.activity.defaultNum));
        } else {
            boolean enable;
            // With defaultNum 1, a quantity of 1 shows ic_store_cart_minus and disables the
            // button, while 3 shows ic_store_cart_minus_1 and enables it.
            if (Long.parseLong(s.toString()) <= this.activity.defaultNum) {
                this.activity.minusButton.setImageResource(R.mipmap.ic_store_cart_minus);
                enable = false;
            } else {
                this.activity.minusButton.setImageResource(R.mipmap.ic_store_cart_minus_1);
                enable = true;
            }
            this.activity.minusButton.setEnabled(enable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
