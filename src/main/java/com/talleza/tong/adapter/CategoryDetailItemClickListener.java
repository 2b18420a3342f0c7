/*
 * Relays a tap on a sub-category cell to the adapter's OnCategoryDetailItemSelectListener with the
 * item bound to that cell. The listener is read at tap time, and the tap does nothing when the
 * listener is null.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;

class CategoryDetailItemClickListener implements View.OnClickListener {
    final CategoryDetailItemAdapter adapter;
    final CategoryDetailItemBean item;

    CategoryDetailItemClickListener(CategoryDetailItemAdapter adapter, CategoryDetailItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    // Rapid repeated clicks are filtered by ClickFilterHook
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(item);
        }
    }
}
