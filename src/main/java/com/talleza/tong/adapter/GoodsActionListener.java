/*
 * Callback through which preview rows report the tapped cart item.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

public interface GoodsActionListener {
    /**
     * 操作
     */
    void onGoodsSelected(CartGoodsBean bean);
}
