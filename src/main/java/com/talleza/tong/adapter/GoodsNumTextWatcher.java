package com.talleza.tong.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.talleza.tong.R;

/**
 * Keeps a cart row's minus button in step with its quantity: at 1 or below it is greyed and
 * disabled. Empty text is put back to 1.
 */
class GoodsNumTextWatcher implements TextWatcher {
    final CartGoodsAdapter adapter;
    final EditText numEdit;
    final ImageView minusButton;

    GoodsNumTextWatcher(CartGoodsAdapter adapter, EditText numEdit, ImageView minusButton) {
        this.adapter = adapter;
        this.numEdit = numEdit;
        this.minusButton = minusButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            numEdit.setText("1");
        } else {
            boolean enable = Long.parseLong(s.toString()) > 1;
            minusButton.setImageResource(enable ? R.mipmap.ic_store_cart_minus_1 : R.mipmap.ic_store_cart_minus);
            minusButton.setEnabled(enable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
