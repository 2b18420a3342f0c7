package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.a.a.a.a.c_2;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

class PreviewCartItemClickListener implements com.a.a.a.a.l {

    private final ServicePreviewActivity activity;

    PreviewCartItemClickListener(ServicePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(c_2 adapter, View view, int position) {
        // Entries must be CartGoodsBean; a null entry makes the click do nothing.
        CartGoodsBean goodsBean = (CartGoodsBean) activity.goodsList.get(position);
        if (goodsBean != null) {
            Intent intent = new Intent();
            intent.setClass(activity, CartSpecsActivity.class);
            intent.putExtra("CartGoodsBean", goodsBean);
            intent.putExtra("position", position);
            intent.putExtra("goods_id", goodsBean.getGoods_id());
            intent.putExtra("cartId", goodsBean.getCart_id());
            intent.putExtra("goodsNum", goodsBean.getGoods_num());
            intent.putExtra("isChange", true);
            // The specs screen's result comes back to the activity under request code 99.
            activity.startActivityForResult(intent, 99);
        }
    }
}
