/*
 * Opens goods detail for a tapped recommended item, passing its goods_id; the position indexes
 * fragment.recommendList directly, so that list must be the adapter's data in the same order.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class StoreRecommendItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final StoreFragment fragment;

    StoreRecommendItemClickListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter viewHolder, View view, int position) {
        Intent intent = new Intent(fragment.mContext, GoodsDetailActivity.class);
        intent.putExtra("goods_id", fragment.recommendList.get(position).getGoods_id());
        fragment.mContext.startActivity(intent);
    }
}
