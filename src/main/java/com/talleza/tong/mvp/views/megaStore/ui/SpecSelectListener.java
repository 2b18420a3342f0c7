/*
 * Updates the goods' selected asset when a spec choice changes, then refreshes the selection
 * display and the price.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.adapter.OnSpecSelectListener;

class SpecSelectListener implements OnSpecSelectListener {

    private final GoodsSpecsActivity2 activity;

    SpecSelectListener(GoodsSpecsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int posId, int mode) {
        String select_asset = this.activity.cartGoods.getSelect_asset();
        // Mode 1 replaces select_asset with the asset at posId; any other mode deletes every
        // occurrence of that asset's text from the current select_asset.
        String curSelect = (mode == 1)
                ? this.activity.assetList.get(posId)
                : select_asset.replace(this.activity.assetList.get(posId), "");
        this.activity.cartGoods.setSelect_asset(curSelect);

        this.activity.refreshSelection();
        // Runs after refreshSelection, once the new asset is stored.
        this.activity.refreshPrice();
    }
}
