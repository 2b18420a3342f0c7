/*
 * Item action listener for the recommendation list. Tapping an item's details opens
 * GoodsDetailActivity with the item's goods id; expand and collect changes are received but have
 * no effect here.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;

import com.talleza.tong.adapter.OnItemActionListener;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;

class RecommendItemListener implements OnItemActionListener {

    final RecommendFragment fragment;

    RecommendItemListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpandChanged(int position, boolean isExpanded) {

    }

    @Override
    public void onCollectChanged(int goodsId, boolean isCollected) {

    }

    @Override
    public void onDetailClick(StoreRecommendBean goods) {
        // The intent uses the fragment's activity field as context but is started through the
        // fragment itself.
        Intent intent = new Intent(fragment.activity, GoodsDetailActivity.class);
        // The goods id travels as the goods_id extra.
        intent.putExtra("goods_id", goods.getGoods_id());
        fragment.startActivity(intent);
    }
}
