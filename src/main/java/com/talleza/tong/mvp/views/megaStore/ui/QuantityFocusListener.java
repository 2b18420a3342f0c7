/*
 * Checks the quantity field when it loses focus and pulls the value back into range, from 1 up to
 * the goods' store count.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.text.TextUtils;
import android.view.View;

class QuantityFocusListener implements View.OnFocusChangeListener {

    private final GoodsSpecsActivity2 activity;

    QuantityFocusListener(GoodsSpecsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // An empty field becomes 1 and 0 becomes 1; a value above getStore_count is cut to that
        // count, so 8 with a store count of 5 becomes 5.
        if (!hasFocus) {
            String numStr = this.activity.numEdit.getText().toString();
            boolean beyond = false;
            long number = 1;
            if (!TextUtils.isEmpty(numStr)) {
                number = Long.parseLong(numStr);
                if (number == 0L) {
                    beyond = true;
                    number = 1;
                }
                if (number > this.activity.cartGoods.getStore_count()) {
                    beyond = true;
                    number = this.activity.cartGoods.getStore_count();
                }
            } else {
                beyond = true;
            }
            // Only a changed value triggers the toast and a rewrite of the field.
            if (beyond) {
                this.activity.showToast("数量超过范围");
                this.activity.numEdit.setText(String.valueOf(number));
            }
        }
    }
}
