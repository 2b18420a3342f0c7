package com.talleza.tong.adapter;

import android.view.View;
import android.widget.EditText;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

/**
 * Steps a cart row's quantity down by one. At 1 it stays and the flag -1 tells the listener the
 * goods cannot be fewer.
 */
class GoodsNumMinusClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    final EditText numEdit;
    final CartGoodsBean goods;
    final int position;

    GoodsNumMinusClickListener(CartGoodsAdapter adapter, EditText numEdit, CartGoodsBean goods, int position) {
        this.adapter = adapter;
        this.numEdit = numEdit;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long num = goods.getGoods_num();
        int flag = 0;
        if (num <= 1) {
            flag = -1;
        } else {
            num--;
            numEdit.setText(String.valueOf(num));
        }
        if (adapter.listener != null) {
            adapter.listener.onPriceChanged(adapter.groupIndex, position, num, flag);
        }
    }
}
