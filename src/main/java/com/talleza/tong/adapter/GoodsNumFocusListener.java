/*
 * Clamps the quantity typed into a cart row when the field loses focus and reports the result to
 * the adapter's listener, with the group index and the row position.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

/**
 * When a cart row's quantity field loses focus, the typed number (empty or 0 becomes 1, above
 * the stock becomes the stock) is reported through onStockChanged.
 */
class GoodsNumFocusListener implements View.OnFocusChangeListener {
    final CartGoodsAdapter adapter;
    final EditText numEdit;
    final CartGoodsBean goods;
    final int position;

    GoodsNumFocusListener(CartGoodsAdapter adapter, EditText numEdit, CartGoodsBean goods, int position) {
        this.adapter = adapter;
        this.numEdit = numEdit;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String numStr = numEdit.getText().toString();
            boolean beyond = false;
            long number = 1;
            if (!TextUtils.isEmpty(numStr)) {
                number = Long.parseLong(numStr);
                if (number == 0L) {
                    // beyond is set whenever the number is changed, so the field is rewritten only
                    // in those cases.
                    beyond = true;
                    number = 1;
                }
                // Checked after the zero case, so with a stock of 0 a typed 0 first becomes 1 and
                // then 0.
                if (number > goods.getStore_count()) {
                    beyond = true;
                    number = goods.getStore_count();
                }
            } else {
                // Empty text keeps number at 1 and counts as corrected, so a cleared field shows 1
                // again.
                beyond = true;
            }
            if (beyond) {
                numEdit.setText(String.valueOf(number));
            }
            // With no listener the field is still corrected, but no one is told.
            if (adapter.listener != null) {
                // The last argument, beyond, tells the listener whether the typed number was
                // corrected.
                adapter.listener.onStockChanged(adapter.groupIndex, position, number, beyond);
            }
        }
    }
}
