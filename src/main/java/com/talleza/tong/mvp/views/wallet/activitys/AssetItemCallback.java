/*
 * Adapts AssetSelectCallback onto an AssetExternalActivity, passing each selected asset item
 * unchanged to the activity's showAssetItem.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet3.AssetSelectCallback;

class AssetItemCallback implements AssetSelectCallback {
    final AssetExternalActivity activity;

    AssetItemCallback(AssetExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAssetSelected(AssetItemData assetItemData) {
        this.activity.showAssetItem(assetItemData);
    }
}
