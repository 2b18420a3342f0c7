/*
 * Copies every edit of a store's note field into that store's PreviewOrderInfo; only
 * afterTextChanged does any work.
 */
package com.talleza.tong.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.mvp.model.store.PreviewOrderInfo;

/**
 * Keeps the buyer's note to one store of the order preview on that store's bean.
 */
class RemarkTextWatcher implements TextWatcher {
    final PreviewOrderAdapter adapter;
    final PreviewOrderInfo orderInfo;

    RemarkTextWatcher(PreviewOrderAdapter adapter, PreviewOrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A cleared field stores the empty string rather than leaving the old note.
        orderInfo.setNote(s.toString());
    }
}
