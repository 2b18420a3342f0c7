/*
 * Package-internal callback through which a sub-category grid reports the chosen item.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;

interface OnCategoryDetailItemSelectListener {
    void onItemSelected(CategoryDetailItemBean item);
}
