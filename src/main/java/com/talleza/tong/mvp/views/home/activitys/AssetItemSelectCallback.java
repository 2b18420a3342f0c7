/*
 * Receives an asset selection on behalf of the transfer screen and reads the chosen item's balance
 * and asset code into locals.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.AssetSelectListener;

class AssetItemSelectCallback implements AssetSelectListener {

    final TransferAccountActivity activity;

    AssetItemSelectCallback(TransferAccountActivity act) {
        activity = act;
    }

    @Override
    public void onAssetSelected(AssetItemData data) {

        String balance = data.getBalance();
        String tokenName = data.getAsset_code();
    }
}
