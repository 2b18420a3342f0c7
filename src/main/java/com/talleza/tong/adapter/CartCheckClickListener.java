/*
 * Toggles one cart item's checked flag when its check icon is tapped. It then swaps the icon to
 * match and reports the new state, with the group index and row position, to the adapter's
 * callback.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

class CartCheckClickListener implements View.OnClickListener {
    final CartGoodsAdapter outer;
    final CartGoodsBean goods;
    final ImageView checkView;
    final int position;

    CartCheckClickListener(CartGoodsAdapter outer, CartGoodsBean goods, ImageView checkView, int position) {
        this.outer = outer;
        this.goods = goods;
        this.checkView = checkView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The bean is flipped first so that the icon and the callback both read the new value.
        goods.setCheckStatus(!goods.isCheckStatus());
        checkView.setImageResource(goods.isCheckStatus() ? R.mipmap.ic_store_collect_all_select : R.mipmap.ic_address_un_select);
        // The callback is optional; without it, only the bean and the icon change.
        if (outer.listener != null) {
            outer.listener.onCheckChanged(outer.groupIndex, position, goods.isCheckStatus());
        }
    }
}
