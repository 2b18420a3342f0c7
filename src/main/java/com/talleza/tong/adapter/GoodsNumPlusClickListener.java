package com.talleza.tong.adapter;

import android.view.View;
import android.widget.EditText;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

/**
 * Steps a cart row's quantity up by one. At the stock, or at the purchase limit when there is
 * one, it stays and the flag 1 tells the listener no more can be bought.
 */
class GoodsNumPlusClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    final EditText numEdit;
    final CartGoodsBean goods;
    final int position;

    GoodsNumPlusClickListener(CartGoodsAdapter adapter, EditText numEdit, CartGoodsBean goods, int position) {
        this.adapter = adapter;
        this.numEdit = numEdit;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long num = goods.getGoods_num();
        int flag = 0;
        if (num >= goods.getStore_count() || (goods.getLimit_num() > 0 && num >= goods.getLimit_num())) {
            flag = 1;
        } else {
            num++;
            numEdit.setText(String.valueOf(num));
        }
        if (adapter.listener != null) {
            adapter.listener.onPriceChanged(adapter.groupIndex, position, num, flag);
        }
    }
}
