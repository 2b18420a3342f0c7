/*
 * Opens GoodsDetailActivity from the adapter's activity for a tapped recommended item, passing the
 * item's goods_id as an extra. Expand and collect changes are ignored.
 */
package com.talleza.tong.adapter;

import android.content.Intent;

import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;

class RecommendItemListener implements OnItemActionListener {
    final GoodsDetailAdapter adapter;

    RecommendItemListener(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onExpandChanged(int position, boolean isExpand) {
        // 不处理

    }

    @Override
    public void onDetailClick(StoreRecommendBean bean) {
        // A null bean starts nothing.
        if (bean != null) {
            Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
            intent.putExtra("goods_id", bean.getGoods_id());
            adapter.activity.startActivity(intent);
        }
    }

    @Override
    public void onCollectChanged(int position, boolean isCollect) {
        // 不处理

    }
}
