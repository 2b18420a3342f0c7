/*
 * Updates the goods bean's selected asset string when an asset option is toggled, then refreshes
 * the activity's selected-spec text and price in that order.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnSpecSelectListener;

class CartSpecsSelectListener implements OnSpecSelectListener {
    final CartSpecsActivity activity;

    CartSpecsSelectListener(CartSpecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int type, int value) {
        String sb = this.activity.goodsBean.getSelect_asset();

        // Selecting replaces the whole string with that option's entry from assetJsonList.
        // Deselecting removes every occurrence of the entry, so with only that option selected the
        // result is empty.
        if (value == 1) {
            sb = this.activity.assetJsonList.get(type);
        } else {
            sb = sb.replace(this.activity.assetJsonList.get(type), "");
        }
        this.activity.goodsBean.setSelect_asset(sb);
        this.activity.updateSelectedText();
        this.activity.updatePrice();
    }
}
