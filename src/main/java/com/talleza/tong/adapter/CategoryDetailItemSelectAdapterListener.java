/*
 * Converts a grid selection into onDetailItemClick by prefixing the parent row index fixed at
 * construction. The selection is dropped when the parent adapter's listener is null.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;

class CategoryDetailItemSelectAdapterListener implements OnCategoryDetailItemSelectListener {
    final CategoryDetailAdapter adapter;
    final int position;

    CategoryDetailItemSelectAdapterListener(CategoryDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(CategoryDetailItemBean item) {
        if (adapter.listener != null) {
            adapter.listener.onDetailItemClick(position, item);
        }
    }
}
