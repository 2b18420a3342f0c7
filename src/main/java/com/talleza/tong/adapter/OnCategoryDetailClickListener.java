/*
 * Callback that receives a chosen sub-category item together with the index of its top-level row.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;

public interface OnCategoryDetailClickListener {
    void onDetailItemClick(int root_position, CategoryDetailItemBean item);
}
