/*
 * Notified with the asset picked in the asset-selection dialog.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.talleza.tong.mvp.model.mine.AssetItemData;

public interface AssetSelectCallback {
    void onAssetSelected(AssetItemData selectedAsset);
}
