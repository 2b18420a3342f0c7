/*
 * Calls removeConfirmAlert on the CartEffectListAdapter for the captured bean. This is the same
 * action CartEffectRemoveClickListener takes, so both controls lead to one confirmation.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class CartEffectSecondClickListener implements View.OnClickListener {
    final CartEffectListAdapter adapter;
    final CartGoodsItemBean bean;

    CartEffectSecondClickListener(CartEffectListAdapter adapter, CartGoodsItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    // Rapid repeated clicks are filtered by ClickFilterHook
    @Override
    public void onClick(View v) {
        adapter.removeConfirmAlert(bean);
    }
}
