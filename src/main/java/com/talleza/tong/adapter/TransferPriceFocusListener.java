/*
 * Attaches a row's TransferPriceWatcher to its amount field when the field gains focus and
 * detaches it on focus loss, so only edits in a focused field update the item.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.EditText;

class TransferPriceFocusListener implements View.OnFocusChangeListener {

    final EditText editText;
    final TransferAssetAdapter adapter;
    final TransferPriceWatcher watcher;

    TransferPriceFocusListener(TransferAssetAdapter adapter, EditText et_price, TransferPriceWatcher listener) {
        this.adapter = adapter;
        this.editText = et_price;
        this.watcher = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }
}
