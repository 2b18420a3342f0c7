/*
 * Opens the specification editor for a cart item tapped in the service preview list, passing the
 * item, its position, goods id, cart id and quantity so the editor can work on that entry.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

class PreviewCartItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    private final ServicePreviewActivity activity;

    PreviewCartItemClickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the activity's goodsList directly, so the adapter must show that
        // same list in the same order; a null entry is skipped.
        CartGoodsBean goodsBean = activity.goodsList.get(position);
        if (goodsBean != null) {
            Intent intent = new Intent();
            intent.setClass(activity, CartSpecsActivity.class);
            intent.putExtra("CartGoodsBean", goodsBean);
            intent.putExtra("position", position);
            intent.putExtra("goods_id", goodsBean.getGoods_id());
            intent.putExtra("cartId", goodsBean.getCart_id());
            intent.putExtra("goodsNum", goodsBean.getGoods_num());
            intent.putExtra("isChange", true);
            // Request code 99 lets the activity pick out this editor's result in onActivityResult.
            activity.startActivityForResult(intent, 99);
        }
    }
}
