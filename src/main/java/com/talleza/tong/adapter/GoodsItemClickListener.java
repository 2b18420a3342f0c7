/*
 * Opens the goods detail screen for one recommended product when its thumbnail in a store row is
 * clicked, passing the product id under the key goods_id.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;

class GoodsItemClickListener implements View.OnClickListener {
    final StoreListAdapter adapter;
    final StoreRecommendBean store;

    GoodsItemClickListener(StoreListAdapter storeListAdapter, StoreRecommendBean store) {
        adapter = storeListAdapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter's context to start the activity, so the listener keeps no context of
        // its own.
        Intent intent = new Intent(adapter.mContext, GoodsDetailActivity.class);
        intent.putExtra("goods_id", store.getGoods_id());
        adapter.mContext.startActivity(intent);
    }
}
