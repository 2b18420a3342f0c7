/*
 * Forwards a tap on a cart entry's remove control to the owning CartEffectListAdapter's
 * removeConfirmAlert. It passes the goods bean captured when the listener was built.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class CartEffectRemoveClickListener implements View.OnClickListener {
    final CartEffectListAdapter adapter;
    final CartGoodsItemBean bean;

    CartEffectRemoveClickListener(CartEffectListAdapter adapter, CartGoodsItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    // Rapid repeated clicks are filtered by ClickFilterHook
    @Override
    public void onClick(View v) {
        adapter.removeConfirmAlert(bean);
    }
}
