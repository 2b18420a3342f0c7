/*
 * Handles child clicks in a GoodsEvalPreviewAdapter2 image grid. The clear button removes an image
 * from the list in place, may append an "EMPTY" placeholder slot, and refreshes the clicked
 * adapter. A click on the placeholder passes this listener's stored position to the adapter's
 * callback.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

import java.util.List;

class CartImageClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final List images;
    final CartGoodsBean goods;
    final GoodsEvalPreviewAdapter2 adapter;
    final int position;

    CartImageClickListener(GoodsEvalPreviewAdapter2 adapter, int position, List images, CartGoodsBean goods) {
        this.adapter = adapter;
        this.position = position;
        this.images = images;
        this.goods = goods;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_clear:
                images.remove(position);
                // The placeholder is re-added at the end only while the goods has fewer than 7
                // image URLs and no "EMPTY" entry exists yet, so a removal never adds a second
                // one.
                if (goods.getImageUrl().size() < 7 && !images.contains("EMPTY")) {
                    images.add(images.size(), "EMPTY");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.empty:
                // Uses the position captured at construction and the field adapter, not the
                // clicked child position or the callback's adapter argument.
                if (this.adapter.callback != null) {
                    this.adapter.callback.onPositionClick(this.position);
                }
                break;
        }
    }
}
