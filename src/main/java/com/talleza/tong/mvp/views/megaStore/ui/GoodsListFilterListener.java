/*
 * Keeps the goods list's filter selections in step with tag clicks. Group 0 holds categories and
 * group 1 holds brands. Selected brands are stored as their id string and categories as the list
 * item itself, in lists the caller owns and reads.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnFilterTagSelectListener;
import com.talleza.tong.mvp.model.store.FilterBean.BrandListsBean;

import java.util.List;

class GoodsListFilterListener implements OnFilterTagSelectListener {
    final GoodsListActivity activity;
    final List brands;
    final List selectedBrandIds;
    final List categories;
    final List selectedCategories;

    GoodsListFilterListener(GoodsListActivity activity, List brands, List selectedBrand, List categories, List selectedCat) {
        this.activity = activity;
        this.brands = brands;
        this.selectedBrandIds = selectedBrand;
        this.categories = categories;
        this.selectedCategories = selectedCat;
    }

    @Override
    public void onTagSelected(int fatherPosition, int position) {
        // For a brand at position 2 with id 57, the string "57" is added. Existing entries are not
        // checked, so selecting the same brand twice adds it twice.
        if (fatherPosition == 1 && this.brands != null) {
            this.selectedBrandIds.add(String.valueOf(((BrandListsBean) this.brands.get(position)).getId()));
        }
        if (fatherPosition == 0 && this.categories != null) {
            this.selectedCategories.add(this.categories.get(position));
        }
    }

    @Override
    public void onTagUnselected(int fatherPosition, int position) {
        // Brand removal runs only for group 1 with a non-empty id list, and category removal only
        // for group 0 with a non-empty selection. Any other group is ignored.
        if (fatherPosition != 1 || this.selectedBrandIds.size() == 0) {
            if (fatherPosition == 0 && this.selectedCategories.size() != 0) {
                this.selectedCategories.remove(this.categories.get(position));
                return;
            }
            return;
        }
        List list = this.selectedBrandIds;
        // List.remove(Object) drops only the first matching id string.
        list.remove(String.valueOf(((BrandListsBean) this.brands.get(position)).getId()));
    }
}
