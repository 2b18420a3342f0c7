/*
 * Callback that receives the asset a user picks in the asset picker dialog.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.mine.AssetItemData;

public interface AssetSelectListener {
    void onAssetSelected(AssetItemData assetItemData);
}
