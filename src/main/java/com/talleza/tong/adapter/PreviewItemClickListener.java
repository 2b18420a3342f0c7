/*
 * Click handler tied to one preview row's cart item. It reads the adapter's listener when the
 * click happens and passes the item on only if a listener is set.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

class PreviewItemClickListener implements View.OnClickListener{

    final PreviewItemAdapter adapter;
    final CartGoodsBean bean;


    PreviewItemClickListener(PreviewItemAdapter adapter, CartGoodsBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onGoodsSelected(bean);
        }
    }
}
